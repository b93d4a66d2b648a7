package unnamed;

/**
 * A scene selection button: choosing it takes the menu down and plays the feature from its
 * chapter.
 */
public class EpisodeItem implements TrackSelector {
    protected BaseMenuXlet xlet;
    public int episodeNumber;

    public EpisodeItem(BaseMenuXlet xlet, int episodeNumber) {
        this.xlet = xlet;
        this.episodeNumber = episodeNumber;
    }

    public void performAction() {
        xlet.clearActiveNode();
        xlet.getPlayer().jumpToChapter(episodeNumber, 0);
    }
}
