package unnamed;

/**
 * Maps ISO 639-2 language codes, as the player registers and the stream table hold them, to language ids.
 */
public class LanguageResolver {
	/** The register value of "no language" */
	static final int NO_LANGUAGE = 0xFFFFFF;

	/**
	 * The base language id of a code; a code the disc does not know resolves to DEFAULT.
	 */
	public static ControlId resolve(String code) {
		ControlId base = getBaseLanguage(code);
		return base == null ? ControlId.DEFAULT : base;
	}

	/**
	 * The base language id of a player register value ('e'<<16|'n'<<8|'g').
	 */
	public static ControlId resolve(int code) {
		if (code == NO_LANGUAGE) {
			return ControlId.DEFAULT;
		}
		char[] letters = {(char) ((code >> 16) & 0xFF), (char) ((code >> 8) & 0xFF), (char) (code & 0xFF)};
		return resolve(new String(letters));
	}

	/**
	 * The base language id of a code, or null when the code is unknown.
	 */
	public static ControlId getBaseLanguage(String code) {
		ControlId id = ControlId.forCode(code);
		return id == null ? null : id.getBase();
	}
}
