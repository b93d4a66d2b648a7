package unnamed;

/**
 * Turns ISO 639-2 language codes into the packed form that the player registers hold.
 */
public class LocationFactory {

	/**
	 * Packs three letters as first<<16 | second<<8 | third, e.g. "eng" -> 0x656E67.
	 */
	public static int toCode(String language) {
		return ((language.charAt(0) & 0xFF) << 16) | ((language.charAt(1) & 0xFF) << 8) | (language.charAt(2) & 0xFF);
	}
}
