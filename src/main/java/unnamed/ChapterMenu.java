package unnamed;

/**
 * The scene selection menu: one EpisodeItem per chapter of the feature, laid out in columns by
 * its cursor panel. When it shows, the chapter at the playback time becomes the current one.
 */
public class ChapterMenu extends EpisodeMenu {
    public ChapterMenu(BaseMenuXlet xlet, Menu parent, BasePanel cursor) {
        this.xlet = xlet;
        this.parent = parent;
        this.cursor = cursor;
    }

    /**
     * While the film plays, the controller's tick brings the chapter register up to date first, so
     * that the menu opens on the chapter that plays.
     */
    public void open(int index) {
        if(xlet.tickTarget != null) {
            xlet.tickTarget.onTimerFired();
        }
        super.open(index);
    }

    public void onActivate() {
        RegisterState.setLanguageState(xlet.getPlaybackManager().getCurrentChapter());
        super.onActivate();
    }
}
