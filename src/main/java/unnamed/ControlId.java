package unnamed;

import java.util.Hashtable;

/**
 * The ids the menu application compares: the menus of the title Xlet and the languages of the disc's
 * streams and of the player's settings. A language id carries its ISO 639-2 code (toString) and the
 * base language it belongs to; ids are compared by identity.
 */
public class ControlId implements Origin {
	private static final Hashtable byCode = new Hashtable();

	private final String code;
	private final ControlId base;

	private ControlId(String code, ControlId base) {
		this.code = code;
		this.base = base == null ? this : base;
		byCode.put(code, this);
	}

	private ControlId(String code) {
		this(code, null);
	}

	/** The id registered for a code, or null */
	static ControlId forCode(String code) {
		return (ControlId) byCode.get(code);
	}

	/** The base language of this id (itself for a base language) */
	ControlId getBase() {
		return base;
	}

	public String toString() {
		return code;
	}

	// menus of the title Xlet
	public static final ControlId MAIN_MENU = new ControlId("mainMenu");
	public static final ControlId MODULE_MENU = new ControlId("moduleMenu");
	public static final ControlId MODULE_MENU_OPEN = new ControlId("moduleMenuOpen");
	public static final ControlId MODULE_MENU_CLOSE = new ControlId("moduleMenuClose");
	public static final ControlId SUBTITLE_MENU = new ControlId("subtitleMenu");
	public static final ControlId EXTRA_MENU = new ControlId("extraMenu");
	public static final ControlId EXTRA_MENU_OPEN = new ControlId("extraMenuOpen");
	public static final ControlId EXTRA_MENU_CLOSE = new ControlId("extraMenuClose");

	// the disc's default language and its variants
	public static final ControlId DEFAULT = new ControlId("eng");
	public static final ControlId DEFAULT_LANGUAGE = DEFAULT;
	public static final ControlId DEFAULT_LANGUAGE_VARIANT = new ControlId("enm", DEFAULT);
	public static final ControlId DEFAULT_LANGUAGE_REGIONAL = new ControlId("ang", DEFAULT);
	/** The menu book used when none of the player's languages is the default one */
	public static final ControlId FALLBACK = new ControlId("zxx");
	/** A stream without a language */
	public static final ControlId UNSPECIFIED = new ControlId("und");

	// the audio languages with their own feature playlists
	public static final ControlId PRIMARY = new ControlId("fre");
	public static final ControlId SECOND_LANGUAGE = PRIMARY;
	public static final ControlId SECOND_LANGUAGE_VARIANT = new ControlId("fra", PRIMARY);
	public static final ControlId SECOND_LANGUAGE_REGIONAL = new ControlId("frm", PRIMARY);
	public static final ControlId SECONDARY = new ControlId("ger");
	public static final ControlId THIRD_LANGUAGE = SECONDARY;
	public static final ControlId THIRD_LANGUAGE_VARIANT = new ControlId("deu", SECONDARY);
	public static final ControlId THIRD_LANGUAGE_REGIONAL = new ControlId("gmh", SECONDARY);
	public static final ControlId THIRD_LANGUAGE_DIALECT = new ControlId("goh", SECONDARY);
	public static final ControlId THIRD_LANGUAGE_LOCALE = new ControlId("gsw", SECONDARY);
	public static final ControlId TERTIARY = new ControlId("ita");
	public static final ControlId FOURTH_LANGUAGE = TERTIARY;
	public static final ControlId FOURTH_LANGUAGE_VARIANT = new ControlId("scn", TERTIARY);

	/** The language that is served by subtitles over the default audio */
	public static final ControlId SPECIAL = new ControlId("spa");
	public static final ControlId SPECIAL_LANGUAGE = SPECIAL;

	public static final ControlId FIFTH_LANGUAGE = new ControlId("dut");
	public static final ControlId FIFTH_LANGUAGE_VARIANT = new ControlId("nld", FIFTH_LANGUAGE);
	public static final ControlId FIFTH_LANGUAGE_REGIONAL = new ControlId("dum", FIFTH_LANGUAGE);
	public static final ControlId FIFTH_LANGUAGE_DIALECT = new ControlId("fry", FIFTH_LANGUAGE);

	// language groups: a group matches its variants
	public static final ControlId GROUP_1 = new ControlId("chi");
	public static final ControlId GROUP_1_VARIANT_A = new ControlId("zho", GROUP_1);
	public static final ControlId GROUP_1_VARIANT_B = new ControlId("cmn", GROUP_1);
	public static final ControlId GROUP_2 = new ControlId("nor");
	public static final ControlId GROUP_2_VARIANT_A = new ControlId("nob", GROUP_2);
	public static final ControlId GROUP_2_VARIANT_B = new ControlId("nno", GROUP_2);
	public static final ControlId GROUP_3 = new ControlId("por");
	public static final ControlId GROUP_3_VARIANT = new ControlId("pob", GROUP_3);
	public static final ControlId GROUP_4 = new ControlId("ara");
	public static final ControlId GROUP_4_VARIANT_A = new ControlId("arq", GROUP_4);
	public static final ControlId GROUP_4_VARIANT_B = new ControlId("arz", GROUP_4);
	public static final ControlId GROUP_4_VARIANT_C = new ControlId("ary", GROUP_4);
	public static final ControlId GROUP_4_VARIANT_D = new ControlId("apc", GROUP_4);
	public static final ControlId GROUP_5 = new ControlId("per");
	public static final ControlId GROUP_5_VARIANT_A = new ControlId("fas", GROUP_5);
	public static final ControlId GROUP_5_VARIANT_B = new ControlId("prs", GROUP_5);

	// the groups whose warning-card subtitles come in two forms, ordered by the subtitle mode
	public static final ControlId PRIMARY_GROUP = GROUP_1;
	public static final ControlId PRIMARY_FIRST = GROUP_1_VARIANT_A;
	public static final ControlId PRIMARY_SECOND = GROUP_1_VARIANT_B;
	public static final ControlId BACKUP_GROUP = GROUP_2;
	public static final ControlId BACKUP_FIRST = GROUP_2_VARIANT_A;
	public static final ControlId BACKUP_SECOND = GROUP_2_VARIANT_B;
}
