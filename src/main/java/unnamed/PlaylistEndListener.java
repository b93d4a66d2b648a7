package unnamed;

/**
 * Set on a resumed playlist: when it has played to the end, the stored position is cleared and the
 * controller returns to the menu.
 */
public class PlaylistEndListener extends CompletionHandler {
	public PlaylistEndListener(WBController controller) {
		super(controller);
	}

	public void activate() {
		Log.write(2, "PlaylistEndListener - resumed playlist ended");
		controller.clearResumePoint();
		controller.returnToMenu();
	}
}
