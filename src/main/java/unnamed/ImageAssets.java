/*
 * Loads two composite image sheets from the BDMV/JAR/00000 directory under the bluray.vfs.root
 * path and cuts them into named button sprites held in public static fields. The constructor runs
 * three steps in a fixed order. loadSheets fills the two sheet images, createSprites builds each
 * ButtonImage as a rectangle on one of those sheets, and linkDefaults points two default fields at
 * existing sprites. The sprite fields are static but filled by the constructor, so they stay null
 * until the first instance is built and are replaced by each later instance. awaitSheets and
 * releaseSheets hand both sheets to ImageLoader, sheetOne first.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class ImageAssets {
    //IMAGESHEET1
    private Image sheetOne;
    /**
     * The fields from here down to marker are cut from sheetOne in createSprites, and the next
     * group is cut from sheetTwo. A Normal/Selected pair can be split across the two sheets: for
     * example, sf02Normal is on sheetOne and sf02Selected is on sheetTwo.
     */
    public static ButtonImage emptySprite;
    public static ButtonImage ssBar;
    public static ButtonImage mmBar;
    public static ButtonImage mmBarSdr;
    public static ButtonImage langBar;
    public static ButtonImage confirmationBar01;
    public static ButtonImage startReturnBox;
    public static ButtonImage ssTimelineBar;
    public static ButtonImage sf06Normal;
    public static ButtonImage sf06Selected;
    public static ButtonImage ss01;
    public static ButtonImage ss02;
    public static ButtonImage ss03;
    public static ButtonImage ss04;
    public static ButtonImage ss05;
    public static ButtonImage ss06;
    public static ButtonImage ss07;
    public static ButtonImage ssThumbsSel;
    public static ButtonImage sf01Normal;
    public static ButtonImage sf01Selected;
    public static ButtonImage sf02Normal;
    public static ButtonImage langSub01Normal;
    public static ButtonImage langSub03Normal;
    public static ButtonImage mmSubNormal;
    public static ButtonImage langSub04Normal;
    public static ButtonImage langSub04Selected;
    public static ButtonImage mmSfNormal;
    public static ButtonImage mmSfSelected;
    public static ButtonImage ssTimelineFill;
    public static ButtonImage ssCurrentChapter;
    public static ButtonImage confirmationAud;
    public static ButtonImage langSubOffNormal;
    public static ButtonImage langSubOffSelected;
    public static ButtonImage arrowLeft;
    public static ButtonImage arrowRight;
    public static ButtonImage marker;

    //IMAGESHEET2
    private Image sheetTwo;
    /**
     * The ss08 to ss30 thumbnails are all 290 by 139, the same size as ss01 to ss07 on sheetOne,
     * so they can be swapped into the same slot.
     */
    public static ButtonImage ss08;
    public static ButtonImage ss09;
    public static ButtonImage ss10;
    public static ButtonImage ss11;
    public static ButtonImage ss12;
    public static ButtonImage ss13;
    public static ButtonImage ss14;
    public static ButtonImage ss15;
    public static ButtonImage ss16;
    public static ButtonImage ss17;
    public static ButtonImage ss18;
    public static ButtonImage ss19;
    public static ButtonImage ss20;
    public static ButtonImage ss21;
    public static ButtonImage ss22;
    public static ButtonImage ss23;
    public static ButtonImage ss24;
    public static ButtonImage ss25;
    public static ButtonImage ss26;
    public static ButtonImage ss27;
    public static ButtonImage ss28;
    public static ButtonImage ss29;
    public static ButtonImage ss30;
    public static ButtonImage sf05Normal;
    public static ButtonImage sf05Selected;
    public static ButtonImage sf02Selected;
    public static ButtonImage sf04Normal;
    public static ButtonImage sf04Selected;
    public static ButtonImage langSub01Selected;
    public static ButtonImage sf03Normal;
    public static ButtonImage sf03Selected;
    public static ButtonImage langAud03Normal;
    public static ButtonImage langAud03Selected;
    public static ButtonImage subConfirm01;
    public static ButtonImage subConfirm02;
    public static ButtonImage subConfirm03;
    public static ButtonImage subConfirm04;
    public static ButtonImage subConfirm05;
    public static ButtonImage subConfirm06;
    public static ButtonImage subConfirm07;
    public static ButtonImage subConfirmOff;
    public static ButtonImage audConfirm01;
    public static ButtonImage audConfirm02;
    public static ButtonImage audConfirm03;
    public static ButtonImage audConfirm04;
    public static ButtonImage audConfirm05;
    public static ButtonImage audConfirm06;
    public static ButtonImage audConfirm07;
    public static ButtonImage audConfirm08;
    public static ButtonImage mmDiscmenuNormal;
    public static ButtonImage mmDiscmenuSelected;
    public static ButtonImage mmPlayNormal;
    public static ButtonImage mmPlaySelected;
    public static ButtonImage mmResumeNormal;
    public static ButtonImage mmResumeSelected;
    public static ButtonImage langSub03Selected;
    public static ButtonImage mmEcDiscmenuNormal;
    public static ButtonImage mmEcDiscmenuSelected;
    public static ButtonImage mmEcPlayNormal;
    public static ButtonImage mmEcPlaySelected;
    public static ButtonImage mmEcResumeNormal;
    public static ButtonImage mmEcResumeSelected;
    public static ButtonImage startNormal;
    public static ButtonImage startSelected;
    public static ButtonImage langAud07Normal;
    public static ButtonImage langAud07Selected;
    public static ButtonImage mmSubSelected;
    public static ButtonImage mmSsNormal;
    public static ButtonImage mmSsSelected;
    public static ButtonImage confirmationSub;
    public static ButtonImage langAud08Normal;
    public static ButtonImage langAud08Selected;
    public static ButtonImage langSub07Normal;
    public static ButtonImage langSub07Selected;
    public static ButtonImage langAud01Normal;
    public static ButtonImage langAud01Selected;
    public static ButtonImage mmAudNormal;
    public static ButtonImage mmAudSelected;
    public static ButtonImage ssTimelineTimeMarkerFilm;
    public static ButtonImage returnNormal;
    public static ButtonImage returnSelected;
    public static ButtonImage langAud02Normal;
    public static ButtonImage langAud02Selected;
    public static ButtonImage langSub06Normal;
    public static ButtonImage langSub06Selected;
    public static ButtonImage langAud04Normal;
    public static ButtonImage langAud04Selected;
    public static ButtonImage langSub02Normal;
    public static ButtonImage langSub02Selected;
    public static ButtonImage langAud05Normal;
    public static ButtonImage langAud05Selected;
    public static ButtonImage langAud06Normal;
    public static ButtonImage langAud06Selected;

    //DEFAULTS
    public static ButtonImage defaultAudioNormal;
    /**
     * Together with defaultAudioNormal, this field is not cut from a sheet of its own.
     * linkDefaults makes it an alias of the langAud07 pair.
     */
    public static ButtonImage defaultAudioSelected;

    /**
     * Set once in the static block, before any constructor can run. loadSheets gives it to
     * ImageLoader as the base for the two sheet file names.
     */
    protected static final File jarDirectory;

    static {

        // Joins the property value with BDMV, JAR and 00000 using the platform separator. With a
        // root of /vfs on a slash-separated system, the result is /vfs/BDMV/JAR/00000. If the
        // property is unset, StringBuffer.append adds the text null at the start.
        jarDirectory = new File(new StringBuffer()
                .append(System.getProperty("bluray.vfs.root"))
                .append(File.separator)
                .append("BDMV")
                .append(File.separator)
                .append("JAR")
                .append(File.separator)
                .append("00000")
                .toString());
    }

    /**
     * The order is required. createSprites needs both sheet images from loadSheets, and
     * linkDefaults copies references that createSprites has just made.
     */
    public ImageAssets() {
        loadSheets();
        createSprites();
        linkDefaults();
    }

    /**
     * Waits on sheetOne and then on sheetTwo, and lets an InterruptedException from either wait
     * pass up to the caller. If the first wait is interrupted, the second sheet is not waited on.
     */
    public void awaitSheets() throws InterruptedException {
        ImageLoader.waitForImage(sheetOne);
        ImageLoader.waitForImage(sheetTwo);
    }

    /**
     * Gives both sheet images to ImageLoader.releaseImage. The static ButtonImage fields still
     * hold their references afterwards, because nothing here clears them.
     */
    public void releaseSheets() {
        ImageLoader.releaseImage(sheetOne);
        ImageLoader.releaseImage(sheetTwo);
    }

    /**
     * Returns a new array on each call. loadSheets reads index 0 for sheetOne and index 1 for
     * sheetTwo, so the order of the names decides which sheet each sprite rectangle applies to.
     * This method is public and called from the constructor, so an override changes which files
     * are loaded.
     */
    public String[] getSheetNames() {
        return new String[] {
                "SpeedRacer_Fre_v4_Composite1.png",
                "SpeedRacer_Fre_v4_Composite2.png"
        };
    }

    /**
     * Sets the loader's base directory to jarDirectory before either loadImage call, since the
     * names passed in are bare file names with no directory part.
     */
    private void loadSheets() {
        String[] sheets = getSheetNames();
        ImageLoader.setBaseDirectory(jarDirectory);

        sheetOne = ImageLoader.loadImage(sheets[0]);
        sheetTwo = ImageLoader.loadImage(sheets[1]);
    }

    /**
     * Each call passes a sheet, a name and four numbers that work as x, y, width and height in
     * sheet pixels, as the packing shows. Many rectangles sit edge to edge, so changing one means
     * checking its neighbours. The full-width bars stack down the left of sheetOne: ssBar at y 0
     * with height 178, mmBar at 178, mmBarSdr at 178 + 140 = 318, langBar at 318 + 140 = 458 and
     * confirmationBar01 at 458 + 124 = 582.
     */
    private void createSprites() {
        // A zero-size rectangle at the sheet origin, so this sprite covers no pixels.
        emptySprite = new ButtonImage(sheetOne, "empty", 0, 0, 0, 0);
        ssBar = new ButtonImage(sheetOne, "ss_bar", 0, 0, 1920, 178);
        mmBar = new ButtonImage(sheetOne, "mm_bar", 0, 178, 1920, 140);
        mmBarSdr = new ButtonImage(sheetOne, "mm_bar_sdr", 0, 318, 1920, 140);
        langBar = new ButtonImage(sheetOne, "lang_bar", 0, 458, 1920, 124);
        confirmationBar01 = new ButtonImage(sheetOne, "confirmation_bar01", 0, 582, 506, 262);
        // startReturnBox starts at 582 + 262 = 844, below confirmationBar01, and ssTimelineBar
        // starts at 844 + 150 = 994. The widths of these two, 612 and 1142, are reused further
        // down as the x positions of ss03 and ss04.
        startReturnBox = new ButtonImage(sheetOne, "startReturn_box", 0, 844, 612, 150);
        ssTimelineBar = new ButtonImage(sheetOne, "ss_timeline_bar", 0, 994, 1142, 49);
        // The sf06 pair starts at x 506, the right edge of confirmationBar01. The selected image
        // sits directly below the normal one, at 582 + 71 = 653.
        sf06Normal = new ButtonImage(sheetOne, "sf_06_nor", 506, 582, 577, 71);
        sf06Selected = new ButtonImage(sheetOne, "sf_06_sel", 506, 653, 577, 71);
        // The thumbnail grid starts at x 506 + 577 = 1083, just right of the sf06 pair. ss02 is
        // one thumbnail lower, at 582 + 139 = 721, and ss05 and ss06 sit one column right, at 1083
        // + 290 = 1373.
        ss01 = new ButtonImage(sheetOne, "ss_01", 1083, 582, 290, 139);
        ss02 = new ButtonImage(sheetOne, "ss_02", 1083, 721, 290, 139);
        // ss03 sits under the sf06 pair at y 653 + 71 = 724. ss04 sits under ss02 at y 721 + 139 =
        // 860, with x 1142 taken from the width of ssTimelineBar.
        ss03 = new ButtonImage(sheetOne, "ss_03", 612, 724, 290, 139);
        ss04 = new ButtonImage(sheetOne, "ss_04", 1142, 860, 290, 139);
        ss05 = new ButtonImage(sheetOne, "ss_05", 1373, 582, 290, 139);
        ss06 = new ButtonImage(sheetOne, "ss_06", 1373, 721, 290, 139);
        ss07 = new ButtonImage(sheetOne, "ss_07", 1432, 860, 290, 139);
        // Sits just right of the thumbnail grid, at 1373 + 290 = 1663. Its right edge is 1663 +
        // 256 = 1919, inside the 1920 width of the bars.
        ssThumbsSel = new ButtonImage(sheetOne, "ss_thumbs_sel", 1663, 582, 256, 153);
        sf01Normal = new ButtonImage(sheetOne, "sf_01_nor", 1142, 999, 474, 72);
        sf01Selected = new ButtonImage(sheetOne, "sf_01_sel", 612, 863, 474, 72);
        sf02Normal = new ButtonImage(sheetOne, "sf_02_nor", 612, 935, 489, 50);
        langSub01Normal = new ButtonImage(sheetOne, "lang_sub_01_nor", 1616, 999, 272, 71);
        langSub03Normal = new ButtonImage(sheetOne, "lang_sub_03_nor", 1663, 735, 205, 71);
        mmSubNormal = new ButtonImage(sheetOne, "mm_sub_nor", 1663, 806, 215, 48);
        langSub04Normal = new ButtonImage(sheetOne, "lang_sub_04_nor", 902, 724, 144, 71);
        langSub04Selected = new ButtonImage(sheetOne, "lang_sub_04_sel", 1722, 854, 144, 71);
        mmSfNormal = new ButtonImage(sheetOne, "mm_sf_nor", 902, 795, 159, 53);
        mmSfSelected = new ButtonImage(sheetOne, "mm_sf_sel", 1722, 925, 159, 53);
        // The timeline pieces share the strip under the bars. ssCurrentChapter starts at x 892,
        // the width of ssTimelineFill, and at y 994 + 49 = 1043, just under ssTimelineBar.
        ssTimelineFill = new ButtonImage(sheetOne, "ss_timeline_fill", 0, 1071, 892, 9);
        ssCurrentChapter = new ButtonImage(sheetOne, "ss_current_chapter", 892, 1043, 238, 29);
        confirmationAud = new ButtonImage(sheetOne, "confirmation_aud", 506, 724, 64, 80);
        langSubOffNormal = new ButtonImage(sheetOne, "lang_sub_off_nor", 1868, 735, 51, 66);
        langSubOffSelected = new ButtonImage(sheetOne, "lang_sub_off_sel", 1866, 854, 51, 66);
        arrowLeft = new ButtonImage(sheetOne, "arrow_lt", 1878, 801, 30, 30);
        arrowRight = new ButtonImage(sheetOne, "arrow_rt", 1046, 724, 30, 30);
        marker = new ButtonImage(sheetOne, "marker", 1046, 754, 24, 24);

        // The first two rows of sheetTwo step x by 290 from 0 to 1450: ss08 to ss13 at y 0 and
        // ss14 to ss19 at y 139.
        ss08 = new ButtonImage(sheetTwo, "ss_08", 0, 0, 290, 139);
        ss09 = new ButtonImage(sheetTwo, "ss_09", 290, 0, 290, 139);
        ss10 = new ButtonImage(sheetTwo, "ss_10", 580, 0, 290, 139);
        ss11 = new ButtonImage(sheetTwo, "ss_11", 870, 0, 290, 139);
        ss12 = new ButtonImage(sheetTwo, "ss_12", 1160, 0, 290, 139);
        ss13 = new ButtonImage(sheetTwo, "ss_13", 1450, 0, 290, 139);
        ss14 = new ButtonImage(sheetTwo, "ss_14", 0, 139, 290, 139);
        ss15 = new ButtonImage(sheetTwo, "ss_15", 290, 139, 290, 139);
        ss16 = new ButtonImage(sheetTwo, "ss_16", 580, 139, 290, 139);
        ss17 = new ButtonImage(sheetTwo, "ss_17", 870, 139, 290, 139);
        ss18 = new ButtonImage(sheetTwo, "ss_18", 1160, 139, 290, 139);
        ss19 = new ButtonImage(sheetTwo, "ss_19", 1450, 139, 290, 139);
        // ss20 to ss24 run down the left column in steps of 139. For example, ss24 is at y 278 + 4
        // × 139 = 834 and ends at 973.
        ss20 = new ButtonImage(sheetTwo, "ss_20", 0, 278, 290, 139);
        ss21 = new ButtonImage(sheetTwo, "ss_21", 0, 417, 290, 139);
        ss22 = new ButtonImage(sheetTwo, "ss_22", 0, 556, 290, 139);
        ss23 = new ButtonImage(sheetTwo, "ss_23", 0, 695, 290, 139);
        ss24 = new ButtonImage(sheetTwo, "ss_24", 0, 834, 290, 139);
        // ss25 to ss29 continue row y 278 to the right of ss20, and ss30 starts the next row at x
        // 290, y 417.
        ss25 = new ButtonImage(sheetTwo, "ss_25", 290, 278, 290, 139);
        ss26 = new ButtonImage(sheetTwo, "ss_26", 580, 278, 290, 139);
        ss27 = new ButtonImage(sheetTwo, "ss_27", 870, 278, 290, 139);
        ss28 = new ButtonImage(sheetTwo, "ss_28", 1160, 278, 290, 139);
        ss29 = new ButtonImage(sheetTwo, "ss_29", 1450, 278, 290, 139);
        ss30 = new ButtonImage(sheetTwo, "ss_30", 290, 417, 290, 139);
        // Sits directly under ss24, at y 834 + 139 = 973.
        sf05Normal = new ButtonImage(sheetTwo, "sf_05_nor", 0, 973, 380, 71);
        sf05Selected = new ButtonImage(sheetTwo, "sf_05_sel", 290, 556, 380, 71);
        sf02Selected = new ButtonImage(sheetTwo, "sf_02_sel", 580, 417, 489, 50);
        sf04Normal = new ButtonImage(sheetTwo, "sf_04_nor", 580, 467, 410, 50);
        sf04Selected = new ButtonImage(sheetTwo, "sf_04_sel", 290, 627, 410, 50);
        langSub01Selected = new ButtonImage(sheetTwo, "lang_sub_01_sel", 670, 517, 272, 71);
        sf03Normal = new ButtonImage(sheetTwo, "sf_03_nor", 290, 677, 386, 50);
        sf03Selected = new ButtonImage(sheetTwo, "sf_03_sel", 290, 727, 386, 50);
        langAud03Normal = new ButtonImage(sheetTwo, "lang_aud_03_nor", 290, 777, 261, 71);
        langAud03Selected = new ButtonImage(sheetTwo, "lang_aud_03_sel", 290, 848, 261, 71);
        // Subtitle confirmation images are all 272 by 59. The first two stack at y 919 and 919 +
        // 59 = 978.
        subConfirm01 = new ButtonImage(sheetTwo, "sub_confirm_01", 380, 919, 272, 59);
        subConfirm02 = new ButtonImage(sheetTwo, "sub_confirm_02", 380, 978, 272, 59);
        subConfirm03 = new ButtonImage(sheetTwo, "sub_confirm_03", 551, 777, 272, 59);
        subConfirm04 = new ButtonImage(sheetTwo, "sub_confirm_04", 551, 836, 272, 59);
        subConfirm05 = new ButtonImage(sheetTwo, "sub_confirm_05", 676, 677, 272, 59);
        subConfirm06 = new ButtonImage(sheetTwo, "sub_confirm_06", 700, 588, 272, 59);
        subConfirm07 = new ButtonImage(sheetTwo, "sub_confirm_07", 942, 517, 272, 59);
        subConfirmOff = new ButtonImage(sheetTwo, "sub_confirm_off", 1069, 417, 272, 59);
        // Audio confirmation images are 267 by 57. The first three stack at y 895, 952 and 1009.
        audConfirm01 = new ButtonImage(sheetTwo, "aud_confirm_01", 652, 895, 267, 57);
        audConfirm02 = new ButtonImage(sheetTwo, "aud_confirm_02", 652, 952, 267, 57);
        audConfirm03 = new ButtonImage(sheetTwo, "aud_confirm_03", 652, 1009, 267, 57);
        audConfirm04 = new ButtonImage(sheetTwo, "aud_confirm_04", 823, 736, 267, 57);
        audConfirm05 = new ButtonImage(sheetTwo, "aud_confirm_05", 948, 647, 267, 57);
        audConfirm06 = new ButtonImage(sheetTwo, "aud_confirm_06", 972, 576, 267, 57);
        audConfirm07 = new ButtonImage(sheetTwo, "aud_confirm_07", 1214, 476, 267, 57);
        audConfirm08 = new ButtonImage(sheetTwo, "aud_confirm_08", 1341, 417, 267, 57);
        // The main-menu disc-menu, play and resume pairs share a 272 by 54 size but are scattered
        // over the sheet rather than stacked.
        mmDiscmenuNormal = new ButtonImage(sheetTwo, "mm_discmenu_nor", 823, 793, 272, 54);
        mmDiscmenuSelected = new ButtonImage(sheetTwo, "mm_discmenu_sel", 1090, 704, 272, 54);
        mmPlayNormal = new ButtonImage(sheetTwo, "mm_play_nor", 1215, 633, 272, 54);
        mmPlaySelected = new ButtonImage(sheetTwo, "mm_play_sel", 1239, 533, 272, 54);
        mmResumeNormal = new ButtonImage(sheetTwo, "mm_resume_nor", 1481, 474, 272, 54);
        mmResumeSelected = new ButtonImage(sheetTwo, "mm_resume_sel", 1608, 417, 272, 54);
        langSub03Selected = new ButtonImage(sheetTwo, "lang_sub_03_sel", 1487, 587, 205, 71);
        mmEcDiscmenuNormal = new ButtonImage(sheetTwo, "mm_ec_discmenu_nor_sdr", 1511, 528, 267, 54);
        mmEcDiscmenuSelected = new ButtonImage(sheetTwo, "mm_ec_discmenu_sel_sdr", 1487, 658, 267, 54);
        mmEcPlayNormal = new ButtonImage(sheetTwo, "mm_ec_play_nor_sdr", 1362, 712, 274, 49);
        mmEcPlaySelected = new ButtonImage(sheetTwo, "mm_ec_play_sel_sdr", 1636, 712, 274, 49);
        mmEcResumeNormal = new ButtonImage(sheetTwo, "mm_ec_resume_nor_sdr", 919, 847, 274, 49);
        mmEcResumeSelected = new ButtonImage(sheetTwo, "mm_ec_resume_sel_sdr", 1095, 761, 274, 49);
        startNormal = new ButtonImage(sheetTwo, "start_nor", 1369, 761, 262, 49);
        startSelected = new ButtonImage(sheetTwo, "start_sel", 1631, 761, 262, 49);
        // This pair is the one linkDefaults uses for the default audio sprites.
        langAud07Normal = new ButtonImage(sheetTwo, "lang_aud_07_nor", 380, 1037, 266, 41);
        langAud07Selected = new ButtonImage(sheetTwo, "lang_aud_07_sel", 919, 896, 266, 41);
        mmSubSelected = new ButtonImage(sheetTwo, "mm_sub_sel", 1692, 582, 215, 48);
        mmSsNormal = new ButtonImage(sheetTwo, "mm_ss_nor", 1185, 896, 202, 50);
        mmSsSelected = new ButtonImage(sheetTwo, "mm_ss_sel", 919, 937, 202, 50);
        confirmationSub = new ButtonImage(sheetTwo, "confirmation_sub", 1754, 630, 118, 75);
        langAud08Normal = new ButtonImage(sheetTwo, "lang_aud_08_nor", 990, 476, 209, 41);
        langAud08Selected = new ButtonImage(sheetTwo, "lang_aud_08_sel", 1239, 587, 209, 41);
        langSub07Normal = new ButtonImage(sheetTwo, "lang_sub_07_nor", 1193, 810, 209, 41);
        langSub07Selected = new ButtonImage(sheetTwo, "lang_sub_07_sel", 1193, 851, 209, 41);
        langAud01Normal = new ButtonImage(sheetTwo, "lang_aud_01_nor", 919, 987, 202, 41);
        langAud01Selected = new ButtonImage(sheetTwo, "lang_aud_01_sel", 919, 1028, 202, 41);
        mmAudNormal = new ButtonImage(sheetTwo, "mm_aud_nor", 1753, 471, 155, 52);
        // Starts the right-hand column at x 1450 + 290 = 1740. Each later sprite in that column
        // starts where the previous one ends: returnNormal at 0 + 52 = 52, returnSelected at 101,
        // langAud02Normal at 150, and then 191, 232, 273, 314 and 355 down to langSub02Normal.
        mmAudSelected = new ButtonImage(sheetTwo, "mm_aud_sel", 1740, 0, 155, 52);
        ssTimelineTimeMarkerFilm = new ButtonImage(sheetTwo, "ss_timeline_timeMarker_film", 1778, 523, 138, 58);
        returnNormal = new ButtonImage(sheetTwo, "return_nor", 1740, 52, 152, 49);
        returnSelected = new ButtonImage(sheetTwo, "return_sel", 1740, 101, 152, 49);
        langAud02Normal = new ButtonImage(sheetTwo, "lang_aud_02_nor", 1740, 150, 155, 41);
        langAud02Selected = new ButtonImage(sheetTwo, "lang_aud_02_sel", 1740, 191, 155, 41);
        langSub06Normal = new ButtonImage(sheetTwo, "lang_sub_06_nor", 676, 736, 147, 41);
        langSub06Selected = new ButtonImage(sheetTwo, "lang_sub_06_sel", 1740, 232, 147, 41);
        langAud04Normal = new ButtonImage(sheetTwo, "lang_aud_04_nor", 1740, 273, 109, 41);
        langAud04Selected = new ButtonImage(sheetTwo, "lang_aud_04_sel", 1740, 314, 109, 41);
        langSub02Normal = new ButtonImage(sheetTwo, "lang_sub_02_nor", 1740, 355, 108, 41);
        langSub02Selected = new ButtonImage(sheetTwo, "lang_sub_02_sel", 1387, 892, 108, 41);
        langAud05Normal = new ButtonImage(sheetTwo, "lang_aud_05_nor", 1402, 810, 104, 41);
        langAud05Selected = new ButtonImage(sheetTwo, "lang_aud_05_sel", 1402, 851, 104, 41);
        langAud06Normal = new ButtonImage(sheetTwo, "lang_aud_06_nor", 823, 847, 92, 41);
        langAud06Selected = new ButtonImage(sheetTwo, "lang_aud_06_sel", 1387, 933, 92, 41);
    }

    /**
     * Copies references rather than making new sprites. If this ran before createSprites, the
     * defaults would be null on the first instance, or would point to the previous instance's
     * sprites on later ones.
     */
    private void linkDefaults() {
        defaultAudioNormal = langAud07Normal;
        defaultAudioSelected = langAud07Selected;
    }
}
