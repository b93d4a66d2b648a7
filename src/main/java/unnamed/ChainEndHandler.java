package unnamed;

/**
 * Ends the top menu chain: when its last playlist has played, the main menu shows over the menu
 * background.
 */
public class ChainEndHandler extends CompletionHandler {
	public ChainEndHandler(WBController controller) {
		super(controller);
	}

	public void activate() {
		Log.write(2, "ChainEndHandler - top menu chain done, starting the menu");
		controller.getXlet().showMainMenu();
		controller.startPlayback();
	}
}
