package unnamed;

/**
 * The scene selection menu: one EpisodeItem per chapter of the feature, laid out in columns by
 * its cursor panel.
 */
public class ChapterMenu extends EpisodeMenu {
    public ChapterMenu(BaseMenuXlet xlet, Menu parent, BasePanel cursor) {
        this.xlet = xlet;
        this.parent = parent;
        this.cursor = cursor;
    }
}
