/*
 * Loads two composite PNG sprite sheets from the disc's JAR directory, cuts them into named
 * ButtonImage regions held in public static fields, and then points a set of generic main-menu
 * fields at some of those regions. The constructor fixes the order: sheets are requested first,
 * regions are cut from them next, and aliases are copied last. awaitSheets blocks until both sheet
 * images are ready and releaseSheets flushes them; both act on this instance's sheets, while the
 * static sprites reflect whichever instance was constructed most recently.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class SpriteSheetRegistry
{
	//Sprite Sheets
	private Image spriteSheet1;
	/**
	 * Instance fields set only by loadSheets; every sprite created afterwards refers to one of
	 * these two images.
	 */
	private Image spriteSheet2;

	//Sprites
	public static ButtonImage emptySprite;
	/**
	 * The sprites are static but assigned from the constructor, so each new registry replaces all
	 * of them, and code that reads them before any registry has been constructed sees null.
	 */
	public static ButtonImage ssBarSprite;
	public static ButtonImage mmBarSdrSprite;
	public static ButtonImage mmBarSprite;
	public static ButtonImage langBarSprite;
	public static ButtonImage confirmationBar01Sprite;
	public static ButtonImage startReturnBoxSprite;
	public static ButtonImage ssTimelineBarSprite;
	public static ButtonImage ss01Sprite;
	public static ButtonImage ss02Sprite;
	public static ButtonImage ss03Sprite;
	public static ButtonImage ss04Sprite;
	public static ButtonImage ss05Sprite;
	public static ButtonImage ss06Sprite;
	public static ButtonImage ss07Sprite;
	public static ButtonImage ss08Sprite;
	public static ButtonImage ss09Sprite;
	public static ButtonImage ss10Sprite;
	public static ButtonImage sf02NorSprite;
	public static ButtonImage sf02SelSprite;
	public static ButtonImage sf06NorSprite;
	public static ButtonImage sf06SelSprite;
	public static ButtonImage startNorSprite;
	public static ButtonImage returnNorSprite;
	public static ButtonImage mmEcDiscmenuNorSdrSprite;
	public static ButtonImage langSub04NorSprite;
	public static ButtonImage langSub04SelSprite;
	public static ButtonImage mmSfNorSprite;
	public static ButtonImage ssTimelineFillSprite;
	public static ButtonImage ssCurrentChapterSprite;
	public static ButtonImage langAud05NorSprite;
	public static ButtonImage langAud05SelSprite;
	public static ButtonImage langAud06NorSprite;
	public static ButtonImage langSubOffNorSprite;
	public static ButtonImage arrowLtSprite;
	public static ButtonImage arrowRtSprite;
	public static ButtonImage markerSprite;
	public static ButtonImage ss11Sprite;
	public static ButtonImage ss12Sprite;
	public static ButtonImage ss13Sprite;
	public static ButtonImage ss14Sprite;
	public static ButtonImage ss15Sprite;
	public static ButtonImage ss16Sprite;
	public static ButtonImage ss17Sprite;
	public static ButtonImage ss18Sprite;
	public static ButtonImage ss19Sprite;
	public static ButtonImage ss20Sprite;
	public static ButtonImage ss21Sprite;
	public static ButtonImage ss22Sprite;
	public static ButtonImage ss23Sprite;
	public static ButtonImage ss24Sprite;
	public static ButtonImage ss25Sprite;
	public static ButtonImage ss26Sprite;
	public static ButtonImage ss27Sprite;
	public static ButtonImage ss28Sprite;
	public static ButtonImage ss29Sprite;
	public static ButtonImage ss30Sprite;
	public static ButtonImage ssThumbsSelSprite;
	public static ButtonImage sf03NorSprite;
	public static ButtonImage sf03SelSprite;
	public static ButtonImage sf04NorSprite;
	public static ButtonImage sf04SelSprite;
	public static ButtonImage sf05NorSprite;
	public static ButtonImage sf05SelSprite;
	public static ButtonImage langSub01NorSprite;
	public static ButtonImage langSub01SelSprite;
	public static ButtonImage langAud03NorSprite;
	public static ButtonImage langAud03SelSprite;
	public static ButtonImage sf01NorSprite;
	public static ButtonImage sf01SelSprite;
	public static ButtonImage subConfirm01Sprite;
	public static ButtonImage subConfirm02Sprite;
	public static ButtonImage subConfirm03Sprite;
	public static ButtonImage subConfirm04Sprite;
	public static ButtonImage subConfirm05Sprite;
	public static ButtonImage subConfirm06Sprite;
	public static ButtonImage subConfirm07Sprite;
	public static ButtonImage subConfirmOffSprite;
	public static ButtonImage startSelSprite;
	public static ButtonImage audConfirm01Sprite;
	public static ButtonImage audConfirm02Sprite;
	public static ButtonImage audConfirm03Sprite;
	public static ButtonImage audConfirm04Sprite;
	public static ButtonImage audConfirm05Sprite;
	public static ButtonImage audConfirm06Sprite;
	public static ButtonImage audConfirm07Sprite;
	public static ButtonImage audConfirm08Sprite;
	public static ButtonImage langSub03NorSprite;
	public static ButtonImage langSub03SelSprite;
	public static ButtonImage mmSsNorSprite;
	public static ButtonImage mmSsSelSprite;
	public static ButtonImage mmDiscmenuNorSprite;
	public static ButtonImage mmDiscmenuSelSprite;
	public static ButtonImage mmPlayNorSprite;
	public static ButtonImage mmPlaySelSprite;
	public static ButtonImage mmResumeNorSprite;
	public static ButtonImage mmResumeSelSprite;
	public static ButtonImage returnSelSprite;
	public static ButtonImage mmEcPlayNorSdrSprite;
	public static ButtonImage mmEcPlaySelSdrSprite;
	public static ButtonImage mmEcResumeNorSdrSprite;
	public static ButtonImage mmEcResumeSelSdrSprite;
	public static ButtonImage mmEcDiscmenuSelSdrSprite;
	public static ButtonImage langAud07NorSprite;
	public static ButtonImage langAud07SelSprite;
	public static ButtonImage mmAudNorSprite;
	public static ButtonImage mmAudSelSprite;
	public static ButtonImage mmSfSelSprite;
	public static ButtonImage mmSubNorSprite;
	public static ButtonImage mmSubSelSprite;
	public static ButtonImage confirmationAudSprite;
	public static ButtonImage langAud08NorSprite;
	public static ButtonImage langAud08SelSprite;
	public static ButtonImage langSub07NorSprite;
	public static ButtonImage langSub07SelSprite;
	public static ButtonImage confirmationSubSprite;
	public static ButtonImage langAud01NorSprite;
	public static ButtonImage langAud01SelSprite;
	public static ButtonImage ssTimelineTimeMarkerFilmSprite;
	public static ButtonImage langAud02NorSprite;
	public static ButtonImage langAud02SelSprite;
	public static ButtonImage langSub06NorSprite;
	public static ButtonImage langSub06SelSprite;
	public static ButtonImage langAud04NorSprite;
	public static ButtonImage langAud04SelSprite;
	public static ButtonImage langSub02NorSprite;
	public static ButtonImage langSub02SelSprite;
	public static ButtonImage langAud06SelSprite;
	public static ButtonImage langSubOffSelSprite;
	
	//Some defaults
	public static ButtonImage menuBackground;
	/**
	 * Generic main-menu names filled by aliasCurrentSprites; each holds the same object as one of
	 * the sprite fields above rather than a region of its own.
	 */
	public static ButtonImage toggleNormal;
	public static ButtonImage toggleFocused;
	public static ButtonImage toggleAltNormal;
	public static ButtonImage toggleAltFocused;
	public static ButtonImage sceneSelectionButtonNormal;
	public static ButtonImage sceneSelectionButtonFocused;
	public static ButtonImage specialFeaturesButtonNormal;
	public static ButtonImage specialFeaturesButtonFocused;
	public static ButtonImage audioButtonNormal;
	public static ButtonImage audioButtonFocused;
	public static ButtonImage subtitleButtonNormal;
	public static ButtonImage subtitleButtonFocused;
	public static ButtonImage defaultAudioNormal;
	public static ButtonImage defaultAudioSelected;
	
	
	/**
	 * Resolved once, when the class loads, from the bluray.vfs.root system property followed by
	 * BDMV, JAR and 00000, joined with the platform separator; the property is read at that moment
	 * only, so a later change to it has no effect here.
	 */
	protected final static File vfsJarDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00000");

	/**
	 * The calls run in a fixed order: createSprites reads spriteSheet1 and spriteSheet2, which are
	 * null until loadSheets assigns them, and aliasCurrentSprites copies sprite fields, which
	 * would still be null or hold a previous registry's objects if it ran before createSprites.
	 */
	public SpriteSheetRegistry() {
		// load the images
		loadSheets();
		createSprites();
		aliasCurrentSprites();
	}
	
	/**
	 * Waits for spriteSheet1 and then spriteSheet2, so it returns only once both are ready; an
	 * interrupt during the first wait propagates, and the second sheet is then not awaited.
	 */
	public void awaitSheets() throws InterruptedException {
		ImageLoader.waitForImage(spriteSheet1);
		ImageLoader.waitForImage(spriteSheet2);
	}
	
	/**
	 * Flushes both sheet images of this instance; the static sprites cut from them still refer to
	 * the same Image objects afterwards.
	 */
	public void releaseSheets() {
		ImageLoader.flushImage(spriteSheet1);
		ImageLoader.flushImage(spriteSheet2);
	}
	
	/**
	 * Index 0 becomes spriteSheet1 and index 1 becomes spriteSheet2; loadSheets reads exactly
	 * these two indexes, so an override must return at least two names in the same order.
	 */
	public String[] getSheetFileNames() {
		return new String[] {
				"SpeedRacer_Ger_v4_Composite1.png",
				"SpeedRacer_Ger_v4_Composite2.png"
				};
	}
	
	private void loadSheets() {
		String[] names = getSheetFileNames();
		// The base directory is set before either load, since both names are bare file names with
		// no directory part.
		ImageLoader.setBaseDirectory(vfsJarDir);
		spriteSheet1 = ImageLoader.loadImage(names[0]);
		spriteSheet2 = ImageLoader.loadImage(names[1]);
	}
	
	/**
	 * Each region is given as x, y, width and height within its sheet, as the tiling shows: on
	 * sheet 2, ss_11 starts at x 0 with width 290 and ss_12 starts at x 290. Sheet 1 holds the
	 * full-width bars and the first ten thumbnails; sheet 2 holds thumbnails 11 to 30 and many
	 * selected-state images.
	 */
	private void createSprites()
	{
		// A zero-size region at the origin of sheet 1.
		emptySprite = new ButtonImage(spriteSheet1, "empty", 0, 0, 0, 0);
		// The first seven regions are stacked down the left edge of sheet 1, each starting where
		// the previous one ends: ss_bar covers y 0 to 178, mm_bar_sdr 178 to 318, mm_bar 318 to
		// 458, lang_bar 458 to 582, and so on down to ss_timeline_bar, which ends at 1043; a
		// height changed here no longer matches the next region's y.
		ssBarSprite = new ButtonImage(spriteSheet1, "ss_bar", 0, 0, 1920, 178);
		mmBarSdrSprite = new ButtonImage(spriteSheet1, "mm_bar_sdr", 0, 178, 1920, 140);
		mmBarSprite = new ButtonImage(spriteSheet1, "mm_bar", 0, 318, 1920, 140);
		langBarSprite = new ButtonImage(spriteSheet1, "lang_bar", 0, 458, 1920, 124);
		confirmationBar01Sprite = new ButtonImage(spriteSheet1, "confirmation_bar01", 0, 582, 506, 262);
		startReturnBoxSprite = new ButtonImage(spriteSheet1, "startReturn_box", 0, 844, 612, 150);
		ssTimelineBarSprite = new ButtonImage(spriteSheet1, "ss_timeline_bar", 0, 994, 1142, 49);
		// Thumbnails ss_01 to ss_10 are 290 by 139 and fill the space right of the stacked bars in
		// three staggered rows: the row at y 582 starts at x 506, the width of confirmation_bar01
		// (506, 796, 1086, 1376); the row at y 721 starts at x 612, the width of startReturn_box;
		// the row at y 860 starts at x 1142, the width of ss_timeline_bar.
		ss01Sprite = new ButtonImage(spriteSheet1, "ss_01", 506, 582, 290, 139);
		ss02Sprite = new ButtonImage(spriteSheet1, "ss_02", 612, 721, 290, 139);
		ss03Sprite = new ButtonImage(spriteSheet1, "ss_03", 796, 582, 290, 139);
		ss04Sprite = new ButtonImage(spriteSheet1, "ss_04", 902, 721, 290, 139);
		ss05Sprite = new ButtonImage(spriteSheet1, "ss_05", 1086, 582, 290, 139);
		ss06Sprite = new ButtonImage(spriteSheet1, "ss_06", 1142, 860, 290, 139);
		ss07Sprite = new ButtonImage(spriteSheet1, "ss_07", 1192, 721, 290, 139);
		ss08Sprite = new ButtonImage(spriteSheet1, "ss_08", 1376, 582, 290, 139);
		ss09Sprite = new ButtonImage(spriteSheet1, "ss_09", 1432, 860, 290, 139);
		ss10Sprite = new ButtonImage(spriteSheet1, "ss_10", 1482, 721, 290, 139);
		// Normal and selected states often sit side by side or one above the other: sf_02_sel
		// starts at x 1495, which is 1142 plus the 353 width of sf_02_nor, and sf_06_sel starts at
		// y 910, which is 860 plus 50.
		sf02NorSprite = new ButtonImage(spriteSheet1, "sf_02_nor", 1142, 999, 353, 71);
		sf02SelSprite = new ButtonImage(spriteSheet1, "sf_02_sel", 1495, 999, 353, 71);
		sf06NorSprite = new ButtonImage(spriteSheet1, "sf_06_nor", 612, 860, 482, 50);
		sf06SelSprite = new ButtonImage(spriteSheet1, "sf_06_sel", 612, 910, 482, 50);
		startNorSprite = new ButtonImage(spriteSheet1, "start_nor", 1666, 582, 225, 71);
		returnNorSprite = new ButtonImage(spriteSheet1, "return_nor", 1722, 860, 194, 71);
		mmEcDiscmenuNorSdrSprite = new ButtonImage(spriteSheet1, "mm_ec_discmenu_nor_sdr", 1666, 653, 211, 54);
		langSub04NorSprite = new ButtonImage(spriteSheet1, "lang_sub_04_nor", 1772, 707, 144, 71);
		langSub04SelSprite = new ButtonImage(spriteSheet1, "lang_sub_04_sel", 1772, 778, 144, 71);
		mmSfNorSprite = new ButtonImage(spriteSheet1, "mm_sf_nor", 1722, 931, 188, 53);
		// An 892 by 9 fill; PlaybackOverlay sizes its progress bar mask from this sprite's width
		// and height, so changing these numbers resizes that mask too.
		ssTimelineFillSprite = new ButtonImage(spriteSheet1, "ss_timeline_fill", 0, 1070, 892, 9);
		ssCurrentChapterSprite = new ButtonImage(spriteSheet1, "ss_current_chapter", 892, 1043, 238, 29);
		langAud05NorSprite = new ButtonImage(spriteSheet1, "lang_aud_05_nor", 506, 721, 104, 41);
		langAud05SelSprite = new ButtonImage(spriteSheet1, "lang_aud_05_sel", 506, 762, 104, 41);
		// lang_aud_06_nor is on sheet 1 while its selected form is on sheet 2, as with
		// lang_sub_off and mm_ec_discmenu_sdr, so a single button can need both sheets.
		langAud06NorSprite = new ButtonImage(spriteSheet1, "lang_aud_06_nor", 506, 803, 92, 41);
		langSubOffNorSprite = new ButtonImage(spriteSheet1, "lang_sub_off_nor", 1848, 984, 51, 66);
		arrowLtSprite = new ButtonImage(spriteSheet1, "arrow_lt", 1848, 1050, 30, 30);
		arrowRtSprite = new ButtonImage(spriteSheet1, "arrow_rt", 1878, 1050, 30, 30);
		markerSprite = new ButtonImage(spriteSheet1, "marker", 1877, 653, 24, 24);
		// Sheet 2 starts with a grid of the same 290 by 139 thumbnails: ss_11 to ss_16 run across
		// y 0 at x steps of 290, from 0 to 1450, and ss_17 to ss_22 run across y 139.
		ss11Sprite = new ButtonImage(spriteSheet2, "ss_11", 0, 0, 290, 139);
		ss12Sprite = new ButtonImage(spriteSheet2, "ss_12", 290, 0, 290, 139);
		ss13Sprite = new ButtonImage(spriteSheet2, "ss_13", 580, 0, 290, 139);
		ss14Sprite = new ButtonImage(spriteSheet2, "ss_14", 870, 0, 290, 139);
		ss15Sprite = new ButtonImage(spriteSheet2, "ss_15", 1160, 0, 290, 139);
		ss16Sprite = new ButtonImage(spriteSheet2, "ss_16", 1450, 0, 290, 139);
		ss17Sprite = new ButtonImage(spriteSheet2, "ss_17", 0, 139, 290, 139);
		ss18Sprite = new ButtonImage(spriteSheet2, "ss_18", 290, 139, 290, 139);
		ss19Sprite = new ButtonImage(spriteSheet2, "ss_19", 580, 139, 290, 139);
		ss20Sprite = new ButtonImage(spriteSheet2, "ss_20", 870, 139, 290, 139);
		ss21Sprite = new ButtonImage(spriteSheet2, "ss_21", 1160, 139, 290, 139);
		ss22Sprite = new ButtonImage(spriteSheet2, "ss_22", 1450, 139, 290, 139);
		// ss_23 to ss_27 run down the left column at x 0 instead, with y stepping by 139 from 278
		// to 834, and ss_28 to ss_30 continue along y 278 from x 290.
		ss23Sprite = new ButtonImage(spriteSheet2, "ss_23", 0, 278, 290, 139);
		ss24Sprite = new ButtonImage(spriteSheet2, "ss_24", 0, 417, 290, 139);
		ss25Sprite = new ButtonImage(spriteSheet2, "ss_25", 0, 556, 290, 139);
		ss26Sprite = new ButtonImage(spriteSheet2, "ss_26", 0, 695, 290, 139);
		ss27Sprite = new ButtonImage(spriteSheet2, "ss_27", 0, 834, 290, 139);
		ss28Sprite = new ButtonImage(spriteSheet2, "ss_28", 290, 278, 290, 139);
		ss29Sprite = new ButtonImage(spriteSheet2, "ss_29", 580, 278, 290, 139);
		ss30Sprite = new ButtonImage(spriteSheet2, "ss_30", 870, 278, 290, 139);
		ssThumbsSelSprite = new ButtonImage(spriteSheet2, "ss_thumbs_sel", 1160, 278, 256, 153);
		// From here the regions are packed less regularly: sf_03_nor sits at y 973, just below
		// ss_27 (834 plus 139), while sf_03_sel sits at x 1416, just right of ss_thumbs_sel (1160
		// plus 256).
		sf03NorSprite = new ButtonImage(spriteSheet2, "sf_03_nor", 0, 973, 329, 71);
		sf03SelSprite = new ButtonImage(spriteSheet2, "sf_03_sel", 1416, 278, 329, 71);
		sf04NorSprite = new ButtonImage(spriteSheet2, "sf_04_nor", 1416, 349, 328, 71);
		sf04SelSprite = new ButtonImage(spriteSheet2, "sf_04_sel", 1416, 420, 328, 71);
		sf05NorSprite = new ButtonImage(spriteSheet2, "sf_05_nor", 290, 417, 450, 50);
		sf05SelSprite = new ButtonImage(spriteSheet2, "sf_05_sel", 740, 431, 450, 50);
		langSub01NorSprite = new ButtonImage(spriteSheet2, "lang_sub_01_nor", 290, 467, 272, 71);
		langSub01SelSprite = new ButtonImage(spriteSheet2, "lang_sub_01_sel", 562, 481, 272, 71);
		langAud03NorSprite = new ButtonImage(spriteSheet2, "lang_aud_03_nor", 290, 538, 261, 71);
		langAud03SelSprite = new ButtonImage(spriteSheet2, "lang_aud_03_sel", 834, 481, 261, 71);
		sf01NorSprite = new ButtonImage(spriteSheet2, "sf_01_nor", 1095, 491, 360, 50);
		sf01SelSprite = new ButtonImage(spriteSheet2, "sf_01_sel", 1455, 491, 360, 50);
		// The eight subtitle confirmation images, 01 to 07 and off, all share one size of 272 by
		// 59, packed in rows at y 541, 552 and 600.
		subConfirm01Sprite = new ButtonImage(spriteSheet2, "sub_confirm_01", 1095, 541, 272, 59);
		subConfirm02Sprite = new ButtonImage(spriteSheet2, "sub_confirm_02", 551, 552, 272, 59);
		subConfirm03Sprite = new ButtonImage(spriteSheet2, "sub_confirm_03", 823, 552, 272, 59);
		subConfirm04Sprite = new ButtonImage(spriteSheet2, "sub_confirm_04", 1367, 541, 272, 59);
		subConfirm05Sprite = new ButtonImage(spriteSheet2, "sub_confirm_05", 1639, 541, 272, 59);
		subConfirm06Sprite = new ButtonImage(spriteSheet2, "sub_confirm_06", 1095, 600, 272, 59);
		subConfirm07Sprite = new ButtonImage(spriteSheet2, "sub_confirm_07", 1367, 600, 272, 59);
		subConfirmOffSprite = new ButtonImage(spriteSheet2, "sub_confirm_off", 1639, 600, 272, 59);
		startSelSprite = new ButtonImage(spriteSheet2, "start_sel", 290, 609, 225, 71);
		// The eight audio confirmation images share 267 by 57, one size smaller than the subtitle
		// ones, so the two sets are not interchangeable within a layout.
		audConfirm01Sprite = new ButtonImage(spriteSheet2, "aud_confirm_01", 515, 611, 267, 57);
		audConfirm02Sprite = new ButtonImage(spriteSheet2, "aud_confirm_02", 782, 611, 267, 57);
		audConfirm03Sprite = new ButtonImage(spriteSheet2, "aud_confirm_03", 1049, 659, 267, 57);
		audConfirm04Sprite = new ButtonImage(spriteSheet2, "aud_confirm_04", 515, 668, 267, 57);
		audConfirm05Sprite = new ButtonImage(spriteSheet2, "aud_confirm_05", 782, 668, 267, 57);
		audConfirm06Sprite = new ButtonImage(spriteSheet2, "aud_confirm_06", 1316, 659, 267, 57);
		audConfirm07Sprite = new ButtonImage(spriteSheet2, "aud_confirm_07", 1583, 659, 267, 57);
		audConfirm08Sprite = new ButtonImage(spriteSheet2, "aud_confirm_08", 1049, 716, 267, 57);
		langSub03NorSprite = new ButtonImage(spriteSheet2, "lang_sub_03_nor", 290, 680, 205, 71);
		langSub03SelSprite = new ButtonImage(spriteSheet2, "lang_sub_03_sel", 290, 751, 205, 71);
		mmSsNorSprite = new ButtonImage(spriteSheet2, "mm_ss_nor", 495, 725, 280, 50);
		mmSsSelSprite = new ButtonImage(spriteSheet2, "mm_ss_sel", 1316, 716, 280, 50);
		mmDiscmenuNorSprite = new ButtonImage(spriteSheet2, "mm_discmenu_nor", 775, 725, 258, 54);
		mmDiscmenuSelSprite = new ButtonImage(spriteSheet2, "mm_discmenu_sel", 495, 775, 258, 54);
		mmPlayNorSprite = new ButtonImage(spriteSheet2, "mm_play_nor", 1596, 716, 258, 54);
		mmPlaySelSprite = new ButtonImage(spriteSheet2, "mm_play_sel", 1316, 766, 258, 54);
		mmResumeNorSprite = new ButtonImage(spriteSheet2, "mm_resume_nor", 1033, 773, 258, 54);
		mmResumeSelSprite = new ButtonImage(spriteSheet2, "mm_resume_sel", 753, 779, 258, 54);
		returnSelSprite = new ButtonImage(spriteSheet2, "return_sel", 290, 822, 194, 71);
		mmEcPlayNorSdrSprite = new ButtonImage(spriteSheet2, "mm_ec_play_nor_sdr", 484, 829, 259, 49);
		mmEcPlaySelSdrSprite = new ButtonImage(spriteSheet2, "mm_ec_play_sel_sdr", 1574, 770, 259, 49);
		mmEcResumeNorSdrSprite = new ButtonImage(spriteSheet2, "mm_ec_resume_nor_sdr", 1574, 819, 259, 49);
		mmEcResumeSelSdrSprite = new ButtonImage(spriteSheet2, "mm_ec_resume_sel_sdr", 1291, 820, 259, 49);
		// Placed at x 1190 and y 431, in the gap right of sf_05_sel, which starts at x 740 and is
		// 450 wide on the same row.
		mmEcDiscmenuSelSdrSprite = new ButtonImage(spriteSheet2, "mm_ec_discmenu_sel_sdr", 1190, 431, 211, 54);
		langAud07NorSprite = new ButtonImage(spriteSheet2, "lang_aud_07_nor", 1011, 827, 266, 41);
		langAud07SelSprite = new ButtonImage(spriteSheet2, "lang_aud_07_sel", 743, 833, 266, 41);
		mmAudNorSprite = new ButtonImage(spriteSheet2, "mm_aud_nor", 1009, 868, 204, 52);
		mmAudSelSprite = new ButtonImage(spriteSheet2, "mm_aud_sel", 743, 874, 204, 52);
		mmSfSelSprite = new ButtonImage(spriteSheet2, "mm_sf_sel", 290, 893, 188, 53);
		mmSubNorSprite = new ButtonImage(spriteSheet2, "mm_sub_nor", 478, 893, 192, 48);
		mmSubSelSprite = new ButtonImage(spriteSheet2, "mm_sub_sel", 1550, 868, 192, 48);
		confirmationAudSprite = new ButtonImage(spriteSheet2, "confirmation_aud", 1744, 349, 107, 86);
		langAud08NorSprite = new ButtonImage(spriteSheet2, "lang_aud_08_nor", 1213, 869, 209, 41);
		langAud08SelSprite = new ButtonImage(spriteSheet2, "lang_aud_08_sel", 1213, 910, 209, 41);
		langSub07NorSprite = new ButtonImage(spriteSheet2, "lang_sub_07_nor", 947, 920, 209, 41);
		langSub07SelSprite = new ButtonImage(spriteSheet2, "lang_sub_07_sel", 670, 926, 209, 41);
		confirmationSubSprite = new ButtonImage(spriteSheet2, "confirmation_sub", 478, 941, 114, 75);
		langAud01NorSprite = new ButtonImage(spriteSheet2, "lang_aud_01_nor", 1422, 916, 202, 41);
		langAud01SelSprite = new ButtonImage(spriteSheet2, "lang_aud_01_sel", 1156, 951, 202, 41);
		// A 138 by 58 region; PlaybackOverlay uses it as the image of its timeline plate.
		ssTimelineTimeMarkerFilmSprite = new ButtonImage(spriteSheet2, "ss_timeline_timeMarker_film", 329, 946, 138, 58);
		langAud02NorSprite = new ButtonImage(spriteSheet2, "lang_aud_02_nor", 1744, 435, 155, 41);
		langAud02SelSprite = new ButtonImage(spriteSheet2, "lang_aud_02_sel", 879, 961, 155, 41);
		langSub06NorSprite = new ButtonImage(spriteSheet2, "lang_sub_06_nor", 329, 1004, 147, 41);
		langSub06SelSprite = new ButtonImage(spriteSheet2, "lang_sub_06_sel", 592, 967, 147, 41);
		langAud04NorSprite = new ButtonImage(spriteSheet2, "lang_aud_04_nor", 1422, 869, 109, 41);
		langAud04SelSprite = new ButtonImage(spriteSheet2, "lang_aud_04_sel", 1034, 961, 109, 41);
		langSub02NorSprite = new ButtonImage(spriteSheet2, "lang_sub_02_nor", 739, 967, 108, 41);
		langSub02SelSprite = new ButtonImage(spriteSheet2, "lang_sub_02_sel", 1742, 868, 108, 41);
		langAud06SelSprite = new ButtonImage(spriteSheet2, "lang_aud_06_sel", 1815, 476, 92, 41);	
		langSubOffSelSprite = new ButtonImage(spriteSheet2, "lang_sub_off_sel", 1358, 951, 51, 66);
	}

	/**
	 * Copies references only: all fifteen aliases share the objects built in createSprites, and
	 * reassigning a sprite field later leaves its alias pointing at the old object.
	 */
	private void aliasCurrentSprites()
	{
		// The main menu screen's names for its bar and its five buttons (play/resume toggle,
		// scene selection, special features, audio, subtitles).
		menuBackground = mmBarSprite;
		toggleNormal = mmPlayNorSprite;
		toggleFocused = mmPlaySelSprite;
		toggleAltNormal = mmResumeNorSprite;
		toggleAltFocused = mmResumeSelSprite;
		sceneSelectionButtonNormal = mmSsNorSprite;
		sceneSelectionButtonFocused = mmSsSelSprite;
		specialFeaturesButtonNormal = mmSfNorSprite;
		specialFeaturesButtonFocused = mmSfSelSprite;
		audioButtonNormal = mmAudNorSprite;
		audioButtonFocused = mmAudSelSprite;
		subtitleButtonNormal = mmSubNorSprite;
		subtitleButtonFocused = mmSubSelSprite;
		// The default audio pair points at the lang_aud_07 normal and selected images rather than
		// at a main-menu bar button.
		defaultAudioNormal = langAud07NorSprite;
		defaultAudioSelected = langAud07SelSprite;
	}	
}
