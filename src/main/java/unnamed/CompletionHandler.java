package unnamed;

/**
 * An item without a playlist of its own, set as the handler at the end of a chain: when the chain's
 * last playlist ends, the handler is activated and runs the controller's next step.
 */
public abstract class CompletionHandler extends MenuItem {
	protected WBController controller;

	protected CompletionHandler(WBController controller) {
		this.controller = controller;
	}
}
