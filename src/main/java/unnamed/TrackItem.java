package unnamed;

/**
 * A button for one track of the playing item: its group and its (1-based) track index.
 * Choosing it selects that track.
 */
public class TrackItem implements TrackSelector {
    protected BaseMenuXlet xlet;
    protected int groupId;
    protected int trackIndex;

    public TrackItem(BaseMenuXlet xlet, int groupId, int trackIndex) {
        this.xlet = xlet;
        this.groupId = groupId;
        this.trackIndex = trackIndex;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void performAction() {
        xlet.getPlaybackManager().getCurrentItem().selectTrack(trackIndex);
    }
}
