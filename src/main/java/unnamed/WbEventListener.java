package unnamed;

/**
 * Scheduled by the controller after a chapter jump: while the feature plays, each tick stores the
 * chapter that the playback time is in (RegisterState's language state, which the chapter menu
 * highlights) and schedules the next tick.
 */
public class WbEventListener implements Tickable {
	protected WBController controller;

	public WbEventListener(WBController controller) {
		this.controller = controller;
	}

	public void onTimerFired() {
		if (controller.getXlet().getKeyHandler() != controller.getCurrentItem()) {
			return;
		}
		RegisterState.setLanguageState(controller.getCurrentChapter());
		controller.scheduleTick();
	}
}
