package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * The feature's playback choices shared by the controller and the playlist items: the title being
 * prepared, the audio and subtitle streams chosen for it, the selected chapter and the target track.
 * The playing state is read from the player registers.
 */
public class PlaybackState {
	private static PlaybackState instance = new PlaybackState();

	protected int title;
	protected int audioIndex = 1;
	protected int subtitleIndex = 1;
	protected boolean subtitleVisible;
	protected int currentIndex;
	protected int targetIndex;
	protected boolean jump;
	/** Set when a track was chosen in the menu over a paused title; cleared by clearPending */
	protected boolean pending;

	public static PlaybackState getInstance() {
		return instance;
	}

	/** True while one of the feature titles (1 to 3) plays */
	public boolean isPlayingFeature() {
		int title = RegisterAccess.getInstance().getPSR(4);
		return title >= 1 && title <= 3;
	}

	/** True while the menu title plays a playlist */
	public boolean isMenuPlaying() {
		return RegisterAccess.getInstance().getPSR(4) == 0 && RegisterAccess.getInstance().getPSR(6) != 0;
	}

	/** True when the menu is to resume over a chosen track */
	public boolean isMenuResumed() {
		return pending;
	}

	public void clearPending() {
		pending = false;
	}

	/** The title (index of the feature playlist) being prepared */
	public void setTitle(int title) {
		this.title = title;
	}

	public int getTitle() {
		return title;
	}

	public void setAudioIndex(int index) {
		audioIndex = index;
	}

	public void setSubtitleIndex(int index) {
		subtitleIndex = index;
	}

	public void setSubtitleVisible(boolean visible) {
		subtitleVisible = visible;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public void setTargetIndex(int index) {
		targetIndex = index;
		pending = true;
	}

	public void setJump(boolean jump) {
		this.jump = jump;
	}
}
