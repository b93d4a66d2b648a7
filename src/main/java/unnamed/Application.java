package unnamed;

/**
 * The running menu application: the one Xlet and its controller.
 */
public class Application {

	private static BaseMenuXlet xlet;
	private static MenuController playbackManager;

	/**
	 * Called by the Xlet when it is initialised.
	 */
	static void setXlet(BaseMenuXlet current) {
		xlet = current;
	}

	public static BaseMenuXlet getXlet() {
		return xlet;
	}

	/**
	 * Called by the controller when it is made.
	 */
	void setPlaybackManager(MenuController controller) {
		playbackManager = controller;
	}

	public static WBController getPlaybackManager() {
		return (WBController) playbackManager;
	}
}
