/*
 * Static accessors for the player's general-purpose registers through RegisterAccess, with one or
 * two methods per register. Boolean getters compare the register with 1, so any other value reads
 * as false, including the -1 written by clearSubtitleState. Boolean setters write 1 or 0. The
 * singleton instance is created in the static block, but only getRegisterValue and
 * setRegisterValue, which use register 620, need it; every other method is static.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class RegisterState {

    private static final RegisterAccess registers;
    private static RegisterState instance;

    static {
        registers = RegisterAccess.getInstance();
        instance = new RegisterState();
    }

    public static RegisterState getInstance() {
        return instance;
    }

    //Register: 600
    public static int getTrackState() {
        return registers.getGPR(600);
    }

    //Register: 601
    public static int getAudioState() {
        return registers.getGPR(601);
    }

    public static void setAudioState(int audioState) {
        registers.setGPR(601, audioState);
    }

    //Register: 602
    public static boolean isSubtitleEnabled() {
        return registers.getGPR(602) == 1;
    }

    /**
     * Writes the raw int without checking it, so isSubtitleEnabled is true only after a 1 has been
     * written.
     */
    public static void setSubtitleState(int state) {
        registers.setGPR(602, state);
    }

    /**
     * Reads back as disabled through isSubtitleEnabled, the same as 0.
     */
    public static void clearSubtitleState() {
        registers.setGPR(602, -1);
    }

    //Register: 562
    public static void setMenuState(int state) {
        registers.setGPR(562, state);
    }

    public static int getMenuState() {
        return registers.getGPR(562);
    }

    //Register: 603
    public static int getChapterState() {
        return registers.getGPR(603);
    }

    //Register: 604
    public static boolean isChapterSearch() {
        return registers.getGPR(604) == 1;
    }

    /**
     * Writes register 603, the one getChapterState reads. The search flag is held separately in
     * register 604.
     */
    public static void setChapterState(int state) {
        registers.setGPR(603, state);
    }

    public static void setChapterSearch(boolean enabled) {
        registers.setGPR(604, enabled ? 1 : 0);
    }

    //Register: 606
    public static boolean isPopupMenu() {
        return registers.getGPR(606) == 1;
    }

    public static void setPopupMenu(boolean enabled) {
        registers.setGPR(606, enabled ? 1 : 0);
    }

    //Register: 605
    public static void requestPlay() {
        // Only ever writes 1. No method here resets register 605, so isPlayRequested stays true
        // until some other code changes it.
        registers.setGPR(605, 1);
    }

    public static boolean isPlayRequested() {
        return registers.getGPR(605) == 1;
    }

    /**
     * A fixed value that is not read from a register. getMaxTimeout returns the same number.
     */
    public static int getTimeout() {
        return 1000;
    }

    //Register: 610
    public static void setOverlayVisible(boolean visible) {
        if(visible) {
            registers.setGPR(610, 1);
        } else {
            registers.setGPR(610, 0);
        }
    }

    public static boolean isOverlayVisible() {
        return registers.getGPR(610) == 1;
    }

    //Register: 614
    public static void setSecondaryOverlay(boolean visible) {
        if(visible) {
            registers.setGPR(614, 1);
        } else {
            registers.setGPR(614, 0);
        }
    }

    public static boolean isSecondaryOverlay() {
        return registers.getGPR(614) == 1;
    }

    //Register: 611
    public static void setLanguageState(int language) {
        registers.setGPR(611, language);
    }

    public static int getLanguageState() {
        return registers.getGPR(611);
    }

    //Register: 612
    public static void setTextVisible(boolean visible) {
        if(visible) {
            registers.setGPR(612, 1);
        } else {
            registers.setGPR(612, 0);
        }
    }

    public static boolean isTextVisible() {
        return registers.getGPR(612) == 1;
    }

    //Register: 613
    public static void setHighlight(boolean highlight) {
        if(highlight) {
            registers.setGPR(613, 1);
        } else {
            registers.setGPR(613, 0);
        }
    }

    public static boolean isHighlight() {
        return registers.getGPR(613) == 1;
    }

    //Register: 620
    public int getRegisterValue() {
        return registers.getGPR(620);
    }

    public void setRegisterValue(int value) {
        registers.setGPR(620, value);
    }

    //Register: 505
    public static int getStatus() {
        return registers.getGPR(505);
    }

    public static int getMaxTimeout() {
        return 1000;
    }
}
