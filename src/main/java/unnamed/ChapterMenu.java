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

    public void onActivate() {
        RegisterState.setLanguageState(xlet.getPlaybackManager().getCount());
        super.onActivate();
    }
}
