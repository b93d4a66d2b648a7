package unnamed;

/**
 * Told by the feature item when it plays on from a start position: when that item is the stored
 * one, the xlet is given the depth of the stored playlist.
 */
public class ResumeListener {
	protected WBController controller;

	public ResumeListener(WBController controller) {
		this.controller = controller;
	}

	public void onResume(MainItem item) {
		Log.write(2, "ResumeListener - playlist " + item.getNumber() + " resumes");
		if (controller.getPlaybackTimeStore().getPlaylist() == item.getNumber()) {
			controller.selectCurrentPlaylist();
		}
	}
}
