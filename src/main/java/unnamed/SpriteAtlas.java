/*
 * Loads two composite image sheets from the disc's JAR directory and cuts them into named
 * rectangular regions, publishing each as a static ImageFrame that other classes such as
 * MenuScreen read directly. The constructor runs three steps in a fixed order: load both sheets,
 * define every region over them, then alias the default audio entries. Because the regions are
 * static but assigned from an instance, each new SpriteAtlas replaces all of them, and they hold
 * null until the first one is built. awaitImages and releaseImages act only on the two sheets held
 * by the instance they are called on.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class SpriteAtlas {
    /**
     * Source image for every region from emptyRegion through markerRegion; assigned only in
     * loadImages.
     */
    private Image firstSheet;
    /**
     * Source image for every region from ss11Region through langSubOffSelRegion.
     */
    private Image secondSheet;
    /**
     * Zero-sized region at the first sheet's origin; MenuScreen passes it as the first frame of
     * each button.
     */
    public static ImageFrame emptyRegion;
    /**
     * Declaration order here does not follow the sheet layout; defineRegions is the place to look
     * up which sheet and rectangle each field gets.
     */
    public static ImageFrame ssBarRegion;
    public static ImageFrame mmBarSdrRegion;
    public static ImageFrame mmBarRegion;
    public static ImageFrame langBarRegion;
    public static ImageFrame confirmationBar01Region;
    public static ImageFrame startReturnBoxRegion;
    public static ImageFrame ssTimelineBarRegion;
    public static ImageFrame ss01Region;
    public static ImageFrame ss02Region;
    public static ImageFrame ss03Region;
    public static ImageFrame ss04Region;
    public static ImageFrame ss05Region;
    public static ImageFrame ss06Region;
    public static ImageFrame ss07Region;
    public static ImageFrame ss08Region;
    public static ImageFrame ss09Region;
    public static ImageFrame ss10Region;
    public static ImageFrame sf06NorRegion;
    public static ImageFrame sf06SelRegion;
    public static ImageFrame sf05NorRegion;
    public static ImageFrame langSub03NorRegion;
    public static ImageFrame langSub03SelRegion;
    public static ImageFrame mmEcDiscmenuNorSdrRegion;
    public static ImageFrame langSub04NorRegion;
    public static ImageFrame langSub04SelRegion;
    public static ImageFrame mmSubNorRegion;
    public static ImageFrame confirmationSubRegion;
    public static ImageFrame ssTimelineFillRegion;
    public static ImageFrame ssCurrentChapterRegion;
    public static ImageFrame confirmationAudRegion;
    public static ImageFrame langAud05NorRegion;
    public static ImageFrame langSubOffNorRegion;
    public static ImageFrame arrowLtRegion;
    public static ImageFrame arrowRtRegion;
    public static ImageFrame markerRegion;
    public static ImageFrame ss11Region;
    public static ImageFrame ss12Region;
    public static ImageFrame ss13Region;
    public static ImageFrame ss14Region;
    public static ImageFrame ss15Region;
    public static ImageFrame ss16Region;
    public static ImageFrame ss17Region;
    public static ImageFrame ss18Region;
    public static ImageFrame ss19Region;
    public static ImageFrame ss20Region;
    public static ImageFrame ss21Region;
    public static ImageFrame ss22Region;
    public static ImageFrame ss23Region;
    public static ImageFrame ss24Region;
    public static ImageFrame ss25Region;
    public static ImageFrame ss26Region;
    public static ImageFrame ss27Region;
    public static ImageFrame ss28Region;
    public static ImageFrame ss29Region;
    public static ImageFrame ss30Region;
    public static ImageFrame ssThumbsSelRegion;
    public static ImageFrame sf01NorRegion;
    public static ImageFrame sf01SelRegion;
    public static ImageFrame sf05SelRegion;
    public static ImageFrame sf04NorRegion;
    public static ImageFrame sf04SelRegion;
    public static ImageFrame sf03NorRegion;
    public static ImageFrame sf03SelRegion;
    public static ImageFrame sf02NorRegion;
    public static ImageFrame sf02SelRegion;
    public static ImageFrame langSub01NorRegion;
    public static ImageFrame langSub01SelRegion;
    public static ImageFrame langAud03NorRegion;
    public static ImageFrame langAud03SelRegion;
    public static ImageFrame subConfirm01Region;
    public static ImageFrame subConfirm02Region;
    public static ImageFrame subConfirm03Region;
    public static ImageFrame subConfirm04Region;
    public static ImageFrame subConfirm05Region;
    public static ImageFrame subConfirm06Region;
    public static ImageFrame subConfirm07Region;
    public static ImageFrame subConfirmOffRegion;
    public static ImageFrame mmSfNorRegion;
    public static ImageFrame mmSfSelRegion;
    public static ImageFrame audConfirm01Region;
    public static ImageFrame audConfirm02Region;
    public static ImageFrame audConfirm03Region;
    public static ImageFrame audConfirm04Region;
    public static ImageFrame audConfirm05Region;
    public static ImageFrame audConfirm06Region;
    public static ImageFrame audConfirm07Region;
    public static ImageFrame audConfirm08Region;
    public static ImageFrame mmSsNorRegion;
    public static ImageFrame mmSsSelRegion;
    public static ImageFrame mmDiscmenuGroup01NorRegion;
    public static ImageFrame mmDiscmenuGroup01SelRegion;
    public static ImageFrame mmPlayGroup01NorRegion;
    public static ImageFrame mmPlayGroup01SelRegion;
    public static ImageFrame mmResumeGroup01NorRegion;
    public static ImageFrame mmResumeGroup01SelRegion;
    public static ImageFrame mmEcPlayNorSdrRegion;
    public static ImageFrame mmEcPlaySelSdrRegion;
    public static ImageFrame mmEcResumeNorSdrRegion;
    public static ImageFrame mmEcResumeSelSdrRegion;
    public static ImageFrame mmEcDiscmenuSelSdrRegion;
    public static ImageFrame langAud07NorRegion;
    public static ImageFrame langAud07SelRegion;
    public static ImageFrame startNorRegion;
    public static ImageFrame startSelRegion;
    public static ImageFrame mmSubSelRegion;
    public static ImageFrame langAud08NorRegion;
    public static ImageFrame langAud08SelRegion;
    public static ImageFrame langSub07NorRegion;
    public static ImageFrame langSub07SelRegion;
    public static ImageFrame returnNorRegion;
    public static ImageFrame returnSelRegion;
    public static ImageFrame langAud01NorRegion;
    public static ImageFrame langAud01SelRegion;
    public static ImageFrame mmAudNorRegion;
    public static ImageFrame mmAudSelRegion;
    public static ImageFrame ssTimelineTimeMarkerFilmRegion;
    public static ImageFrame langAud02NorRegion;
    public static ImageFrame langAud02SelRegion;
    public static ImageFrame langSub06NorRegion;
    public static ImageFrame langSub06SelRegion;
    public static ImageFrame langAud04NorRegion;
    public static ImageFrame langAud04SelRegion;
    public static ImageFrame langSub02NorRegion;
    public static ImageFrame langSub02SelRegion;
    public static ImageFrame langAud05SelRegion;
    public static ImageFrame langAud06NorRegion;
    public static ImageFrame langAud06SelRegion;
    public static ImageFrame langSubOffSelRegion;
    /**
     * Aliases assigned by linkDefaultRegions; they hold the very same ImageFrame objects as two
     * fields above, not new frames.
     */
    public static ImageFrame defaultAudioNormal;
    public static ImageFrame defaultAudioSelected;
    /**
     * Resolved once at class initialisation as the root, then BDMV, JAR and 00000 joined by
     * File.separator, with the root read from the bluray.vfs.root system property; if that
     * property is unset, string concatenation puts the text null where the root would be.
     */
    protected static final File jarDirectory = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00000");

    /**
     * The three calls depend on their order: defineRegions wraps firstSheet and secondSheet, so
     * those must be loaded first, and linkDefaultRegions copies references that defineRegions
     * creates, so running it earlier would store null.
     */
    public SpriteAtlas() {
        loadImages();
        defineRegions();
        linkDefaultRegions();
    }

    /**
     * Waits on the sheets one after the other, first then second; an InterruptedException from the
     * first wait reaches the caller before the second sheet has been waited on.
     */
    public void awaitImages() throws InterruptedException {
        ImageLoader.waitForImage(this.firstSheet);
        ImageLoader.waitForImage(this.secondSheet);
    }

    /**
     * Hands both sheets of this instance to ImageLoader.flushImage; nothing here clears the static
     * regions, so they still refer to the same sheet objects afterwards.
     */
    public void releaseImages() {
        ImageLoader.flushImage(this.firstSheet);
        ImageLoader.flushImage(this.secondSheet);
    }

    /**
     * Returns a new two-element array on each call; loadImages depends on its order, feeding index
     * 0 to firstSheet and index 1 to secondSheet, and a shorter array would throw
     * ArrayIndexOutOfBoundsException during construction.
     */
    public String[] imageFileNames() {
        return new String[] {"SpeedRacer_Eng_v4_Composite1.png", "SpeedRacer_Eng_v4_Composite2.png"};
    }
    
    private void loadImages() {
        String[] names = imageFileNames();
        // The base directory is set before either load so the bare file names are passed to
        // ImageLoader relative to jarDirectory.
        ImageLoader.setBaseDirectory(jarDirectory);
        this.firstSheet = ImageLoader.loadImage(names[0]);
        this.secondSheet = ImageLoader.loadImage(names[1]);
    }

    /**
     * Each region takes a sheet, a name and four numbers that behave as left, top, width and
     * height, as the packing shows: the full-width bars on the first sheet stack downward, each
     * top being the previous top plus height, 0+178=178, 178+140=318, 318+140=458, 458+124=582.
     * Moving or resizing one region therefore means checking the neighbours that were packed
     * against it.
     */
    private void defineRegions() {
        emptyRegion = new ImageFrame(this.firstSheet, "empty", 0, 0, 0, 0);
        ssBarRegion = new ImageFrame(this.firstSheet, "ss_bar", 0, 0, 1920, 178);
        mmBarSdrRegion = new ImageFrame(this.firstSheet, "mm_bar_sdr", 0, 178, 1920, 140);
        mmBarRegion = new ImageFrame(this.firstSheet, "mm_bar", 0, 318, 1920, 140);
        langBarRegion = new ImageFrame(this.firstSheet, "lang_bar", 0, 458, 1920, 124);
        // The stack continues below the bars: startReturn_box begins at 582+262=844 and
        // ss_timeline_bar at 844+150=994.
        confirmationBar01Region = new ImageFrame(this.firstSheet, "confirmation_bar01", 0, 582, 506, 262);
        startReturnBoxRegion = new ImageFrame(this.firstSheet, "startReturn_box", 0, 844, 612, 150);
        ssTimelineBarRegion = new ImageFrame(this.firstSheet, "ss_timeline_bar", 0, 994, 1142, 49);
        // ss_01 to ss_10 are 290 by 139 tiles packed around the left-hand blocks: the row at y 582
        // starts at x 506, the confirmation_bar01 width, then steps by 290 to 796, 1086 and 1376;
        // the row at 721 (582+139) starts at 612, the startReturn_box width; the row at 860 starts
        // at 1142, the ss_timeline_bar width.
        ss01Region = new ImageFrame(this.firstSheet, "ss_01", 506, 582, 290, 139);
        ss02Region = new ImageFrame(this.firstSheet, "ss_02", 612, 721, 290, 139);
        ss03Region = new ImageFrame(this.firstSheet, "ss_03", 796, 582, 290, 139);
        ss04Region = new ImageFrame(this.firstSheet, "ss_04", 902, 721, 290, 139);
        ss05Region = new ImageFrame(this.firstSheet, "ss_05", 1086, 582, 290, 139);
        ss06Region = new ImageFrame(this.firstSheet, "ss_06", 1142, 860, 290, 139);
        ss07Region = new ImageFrame(this.firstSheet, "ss_07", 1192, 721, 290, 139);
        ss08Region = new ImageFrame(this.firstSheet, "ss_08", 1376, 582, 290, 139);
        ss09Region = new ImageFrame(this.firstSheet, "ss_09", 1432, 860, 290, 139);
        ss10Region = new ImageFrame(this.firstSheet, "ss_10", 1482, 721, 290, 139);
        // sf_06_nor sits under ss_06 at 860+139=999, and its width ends at 1142+530=1672, where
        // lang_sub_03_nor begins; sf_06_sel and sf_05_nor share x 612, the second at 860+71=931.
        sf06NorRegion = new ImageFrame(this.firstSheet, "sf_06_nor", 1142, 999, 530, 71);
        sf06SelRegion = new ImageFrame(this.firstSheet, "sf_06_sel", 612, 860, 530, 71);
        sf05NorRegion = new ImageFrame(this.firstSheet, "sf_05_nor", 612, 931, 450, 50);
        langSub03NorRegion = new ImageFrame(this.firstSheet, "lang_sub_03_nor", 1672, 999, 205, 71);
        // lang_sub_03_sel starts at 1376+290=1666, just right of ss_08, with
        // mm_ec_discmenu_nor_sdr beneath it at 582+71=653; lang_sub_04_nor likewise follows ss_09
        // at 1432+290=1722.
        langSub03SelRegion = new ImageFrame(this.firstSheet, "lang_sub_03_sel", 1666, 582, 205, 71);
        mmEcDiscmenuNorSdrRegion = new ImageFrame(this.firstSheet, "mm_ec_discmenu_nor_sdr", 1666, 653, 216, 54);
        langSub04NorRegion = new ImageFrame(this.firstSheet, "lang_sub_04_nor", 1722, 860, 144, 71);
        langSub04SelRegion = new ImageFrame(this.firstSheet, "lang_sub_04_sel", 1772, 707, 144, 71);
        mmSubNorRegion = new ImageFrame(this.firstSheet, "mm_sub_nor", 1722, 931, 188, 48);
        confirmationSubRegion = new ImageFrame(this.firstSheet, "confirmation_sub", 1772, 778, 112, 75);
        // ss_current_chapter starts at x 892, the fill's width, and at y 1043, the bottom of
        // ss_timeline_bar (994+49).
        ssTimelineFillRegion = new ImageFrame(this.firstSheet, "ss_timeline_fill", 0, 1070, 892, 9);
        ssCurrentChapterRegion = new ImageFrame(this.firstSheet, "ss_current_chapter", 892, 1043, 238, 29);
        // confirmation_aud fills the space under ss_01 at 582+139=721; the two arrows sit to its
        // right at 506+75=581, 30 apart vertically, and lang_aud_05_nor sits below it at
        // 721+81=802.
        confirmationAudRegion = new ImageFrame(this.firstSheet, "confirmation_aud", 506, 721, 75, 81);
        langAud05NorRegion = new ImageFrame(this.firstSheet, "lang_aud_05_nor", 506, 802, 104, 41);
        langSubOffNorRegion = new ImageFrame(this.firstSheet, "lang_sub_off_nor", 1866, 853, 51, 66);
        arrowLtRegion = new ImageFrame(this.firstSheet, "arrow_lt", 581, 721, 30, 30);
        arrowRtRegion = new ImageFrame(this.firstSheet, "arrow_rt", 581, 751, 30, 30);
        // marker sits right of confirmation_sub at 1772+112=1884.
        markerRegion = new ImageFrame(this.firstSheet, "marker", 1884, 778, 24, 24);
        // The second sheet opens with a regular grid: ss_11 to ss_16 fill row 0 at x steps of 290
        // up to 1450, and ss_17 to ss_22 repeat those x values one tile height down at 139.
        ss11Region = new ImageFrame(this.secondSheet, "ss_11", 0, 0, 290, 139);
        ss12Region = new ImageFrame(this.secondSheet, "ss_12", 290, 0, 290, 139);
        ss13Region = new ImageFrame(this.secondSheet, "ss_13", 580, 0, 290, 139);
        ss14Region = new ImageFrame(this.secondSheet, "ss_14", 870, 0, 290, 139);
        ss15Region = new ImageFrame(this.secondSheet, "ss_15", 1160, 0, 290, 139);
        ss16Region = new ImageFrame(this.secondSheet, "ss_16", 1450, 0, 290, 139);
        ss17Region = new ImageFrame(this.secondSheet, "ss_17", 0, 139, 290, 139);
        ss18Region = new ImageFrame(this.secondSheet, "ss_18", 290, 139, 290, 139);
        ss19Region = new ImageFrame(this.secondSheet, "ss_19", 580, 139, 290, 139);
        ss20Region = new ImageFrame(this.secondSheet, "ss_20", 870, 139, 290, 139);
        ss21Region = new ImageFrame(this.secondSheet, "ss_21", 1160, 139, 290, 139);
        ss22Region = new ImageFrame(this.secondSheet, "ss_22", 1450, 139, 290, 139);
        // ss_23 to ss_27 run down the left column at 278, 417, 556, 695 and 834, each 139 below
        // the last, while ss_28 to ss_30 continue row 278 from x 290.
        ss23Region = new ImageFrame(this.secondSheet, "ss_23", 0, 278, 290, 139);
        ss24Region = new ImageFrame(this.secondSheet, "ss_24", 0, 417, 290, 139);
        ss25Region = new ImageFrame(this.secondSheet, "ss_25", 0, 556, 290, 139);
        ss26Region = new ImageFrame(this.secondSheet, "ss_26", 0, 695, 290, 139);
        ss27Region = new ImageFrame(this.secondSheet, "ss_27", 0, 834, 290, 139);
        ss28Region = new ImageFrame(this.secondSheet, "ss_28", 290, 278, 290, 139);
        ss29Region = new ImageFrame(this.secondSheet, "ss_29", 580, 278, 290, 139);
        ss30Region = new ImageFrame(this.secondSheet, "ss_30", 870, 278, 290, 139);
        // ss_thumbs_sel is 256 by 153 rather than the 290 by 139 tile size, and starts at
        // 870+290=1160, right after ss_30.
        ssThumbsSelRegion = new ImageFrame(this.secondSheet, "ss_thumbs_sel", 1160, 278, 256, 153);
        // sf_01_nor sits under the left column at 834+139=973; sf_01_sel starts at 1160+256=1416,
        // right of ss_thumbs_sel, and sf_05_sel and sf_04_nor stack under it at 278+72=350 and
        // 350+50=400.
        sf01NorRegion = new ImageFrame(this.secondSheet, "sf_01_nor", 0, 973, 409, 72);
        sf01SelRegion = new ImageFrame(this.secondSheet, "sf_01_sel", 1416, 278, 409, 72);
        sf05SelRegion = new ImageFrame(this.secondSheet, "sf_05_sel", 1416, 350, 450, 50);
        sf04NorRegion = new ImageFrame(this.secondSheet, "sf_04_nor", 1416, 400, 446, 50);
        sf04SelRegion = new ImageFrame(this.secondSheet, "sf_04_sel", 290, 417, 446, 50);
        sf03NorRegion = new ImageFrame(this.secondSheet, "sf_03_nor", 736, 417, 423, 50);
        sf03SelRegion = new ImageFrame(this.secondSheet, "sf_03_sel", 1159, 450, 423, 50);
        sf02NorRegion = new ImageFrame(this.secondSheet, "sf_02_nor", 290, 467, 407, 50);
        sf02SelRegion = new ImageFrame(this.secondSheet, "sf_02_sel", 697, 467, 407, 50);
        langSub01NorRegion = new ImageFrame(this.secondSheet, "lang_sub_01_nor", 1582, 450, 272, 71);
        langSub01SelRegion = new ImageFrame(this.secondSheet, "lang_sub_01_sel", 1104, 500, 272, 71);
        langAud03NorRegion = new ImageFrame(this.secondSheet, "lang_aud_03_nor", 1376, 521, 261, 71);
        langAud03SelRegion = new ImageFrame(this.secondSheet, "lang_aud_03_sel", 1637, 521, 261, 71);
        // All eight sub_confirm regions are 272 by 59 and all eight aud_confirm regions below are
        // 267 by 57, while their sheet positions are scattered; MenuScreen places each set at one
        // shared position.
        subConfirm01Region = new ImageFrame(this.secondSheet, "sub_confirm_01", 290, 517, 272, 59);
        subConfirm02Region = new ImageFrame(this.secondSheet, "sub_confirm_02", 562, 517, 272, 59);
        subConfirm03Region = new ImageFrame(this.secondSheet, "sub_confirm_03", 834, 571, 272, 59);
        subConfirm04Region = new ImageFrame(this.secondSheet, "sub_confirm_04", 409, 576, 272, 59);
        subConfirm05Region = new ImageFrame(this.secondSheet, "sub_confirm_05", 1106, 592, 272, 59);
        subConfirm06Region = new ImageFrame(this.secondSheet, "sub_confirm_06", 681, 630, 272, 59);
        subConfirm07Region = new ImageFrame(this.secondSheet, "sub_confirm_07", 409, 635, 272, 59);
        subConfirmOffRegion = new ImageFrame(this.secondSheet, "sub_confirm_off", 1378, 592, 272, 59);
        mmSfNorRegion = new ImageFrame(this.secondSheet, "mm_sf_nor", 953, 651, 295, 53);
        mmSfSelRegion = new ImageFrame(this.secondSheet, "mm_sf_sel", 290, 694, 295, 53);
        audConfirm01Region = new ImageFrame(this.secondSheet, "aud_confirm_01", 681, 689, 267, 57);
        audConfirm02Region = new ImageFrame(this.secondSheet, "aud_confirm_02", 1650, 592, 267, 57);
        audConfirm03Region = new ImageFrame(this.secondSheet, "aud_confirm_03", 1650, 649, 267, 57);
        audConfirm04Region = new ImageFrame(this.secondSheet, "aud_confirm_04", 1248, 651, 267, 57);
        audConfirm05Region = new ImageFrame(this.secondSheet, "aud_confirm_05", 948, 704, 267, 57);
        audConfirm06Region = new ImageFrame(this.secondSheet, "aud_confirm_06", 585, 746, 267, 57);
        audConfirm07Region = new ImageFrame(this.secondSheet, "aud_confirm_07", 290, 747, 267, 57);
        audConfirm08Region = new ImageFrame(this.secondSheet, "aud_confirm_08", 1515, 706, 267, 57);
        mmSsNorRegion = new ImageFrame(this.secondSheet, "mm_ss_nor", 852, 761, 303, 50);
        mmSsSelRegion = new ImageFrame(this.secondSheet, "mm_ss_sel", 290, 804, 303, 50);
        mmDiscmenuGroup01NorRegion = new ImageFrame(this.secondSheet, "mm_discmenu_GROUP01_nor", 834, 517, 257, 54);
        mmDiscmenuGroup01SelRegion = new ImageFrame(this.secondSheet, "mm_discmenu_GROUP01_sel", 593, 803, 257, 54);
        // mm_play_GROUP01 nor and sel share x 290 and stack at 854 and 854+54=908.
        mmPlayGroup01NorRegion = new ImageFrame(this.secondSheet, "mm_play_GROUP01_nor", 290, 854, 257, 54);
        mmPlayGroup01SelRegion = new ImageFrame(this.secondSheet, "mm_play_GROUP01_sel", 290, 908, 257, 54);
        mmResumeGroup01NorRegion = new ImageFrame(this.secondSheet, "mm_resume_GROUP01_nor", 1215, 708, 257, 54);
        mmResumeGroup01SelRegion = new ImageFrame(this.secondSheet, "mm_resume_GROUP01_sel", 1155, 762, 257, 54);
        mmEcPlayNorSdrRegion = new ImageFrame(this.secondSheet, "mm_ec_play_nor_sdr", 850, 811, 260, 49);
        mmEcPlaySelSdrRegion = new ImageFrame(this.secondSheet, "mm_ec_play_sel_sdr", 547, 857, 260, 49);
        mmEcResumeNorSdrRegion = new ImageFrame(this.secondSheet, "mm_ec_resume_nor_sdr", 1412, 763, 260, 49);
        mmEcResumeSelSdrRegion = new ImageFrame(this.secondSheet, "mm_ec_resume_sel_sdr", 1412, 812, 260, 49);
        mmEcDiscmenuSelSdrRegion = new ImageFrame(this.secondSheet, "mm_ec_discmenu_sel_sdr", 1672, 763, 216, 54);
        // lang_aud_07 nor and sel share x 1110 and stack at 816 and 816+41=857.
        langAud07NorRegion = new ImageFrame(this.secondSheet, "lang_aud_07_nor", 1110, 816, 266, 41);
        langAud07SelRegion = new ImageFrame(this.secondSheet, "lang_aud_07_sel", 1110, 857, 266, 41);
        startNorRegion = new ImageFrame(this.secondSheet, "start_nor", 1672, 817, 205, 49);
        startSelRegion = new ImageFrame(this.secondSheet, "start_sel", 1376, 861, 205, 49);
        mmSubSelRegion = new ImageFrame(this.secondSheet, "mm_sub_sel", 807, 860, 188, 48);
        langAud08NorRegion = new ImageFrame(this.secondSheet, "lang_aud_08_nor", 547, 906, 209, 41);
        langAud08SelRegion = new ImageFrame(this.secondSheet, "lang_aud_08_sel", 995, 898, 209, 41);
        langSub07NorRegion = new ImageFrame(this.secondSheet, "lang_sub_07_nor", 756, 908, 209, 41);
        langSub07SelRegion = new ImageFrame(this.secondSheet, "lang_sub_07_sel", 547, 947, 209, 41);
        returnNorRegion = new ImageFrame(this.secondSheet, "return_nor", 1204, 898, 172, 49);
        returnSelRegion = new ImageFrame(this.secondSheet, "return_sel", 965, 939, 172, 49);
        langAud01NorRegion = new ImageFrame(this.secondSheet, "lang_aud_01_nor", 756, 949, 202, 41);
        langAud01SelRegion = new ImageFrame(this.secondSheet, "lang_aud_01_sel", 409, 988, 202, 41);
        // Column at x 1740, which is 1450+290, right of ss_16: mm_aud at y 0 and 52, then 41-high
        // entries at 104, 145, 186 and 227, each the previous plus 41.
        mmAudNorRegion = new ImageFrame(this.secondSheet, "mm_aud_nor", 1740, 0, 155, 52);
        mmAudSelRegion = new ImageFrame(this.secondSheet, "mm_aud_sel", 1740, 52, 155, 52);
        ssTimelineTimeMarkerFilmRegion = new ImageFrame(this.secondSheet, "ss_timeline_timeMarker_film", 611, 988, 138, 58);
        langAud02NorRegion = new ImageFrame(this.secondSheet, "lang_aud_02_nor", 409, 1029, 155, 41);
        langAud02SelRegion = new ImageFrame(this.secondSheet, "lang_aud_02_sel", 1740, 104, 155, 41);
        langSub06NorRegion = new ImageFrame(this.secondSheet, "lang_sub_06_nor", 681, 576, 147, 41);
        langSub06SelRegion = new ImageFrame(this.secondSheet, "lang_sub_06_sel", 1740, 145, 147, 41);
        langAud04NorRegion = new ImageFrame(this.secondSheet, "lang_aud_04_nor", 1515, 651, 109, 41);
        langAud04SelRegion = new ImageFrame(this.secondSheet, "lang_aud_04_sel", 1782, 706, 109, 41);
        langSub02NorRegion = new ImageFrame(this.secondSheet, "lang_sub_02_nor", 290, 576, 108, 41);
        langSub02SelRegion = new ImageFrame(this.secondSheet, "lang_sub_02_sel", 290, 617, 108, 41);
        langAud05SelRegion = new ImageFrame(this.secondSheet, "lang_aud_05_sel", 1740, 186, 104, 41);
        langAud06NorRegion = new ImageFrame(this.secondSheet, "lang_aud_06_nor", 585, 694, 92, 41);
        langAud06SelRegion = new ImageFrame(this.secondSheet, "lang_aud_06_sel", 1740, 227, 92, 41);
        langSubOffSelRegion = new ImageFrame(this.secondSheet, "lang_sub_off_sel", 1854, 450, 51, 66);
    }

    // The default audio entry reuses the lang_aud_07 regions.
    private void linkDefaultRegions() {
        // Because these are plain reference copies, a later reassignment of the lang_aud_07 fields
        // would not reach these aliases until this method runs again.
        defaultAudioNormal = langAud07NorRegion;
        defaultAudioSelected = langAud07SelRegion;
    }
}
