/*
 * Timer task whose every step calls ActionHandler.handleClick on its owner, ignoring the step
 * number.
 */
package unnamed;

class ActionClickListener extends TimedTask {
	private final ActionHandler owner;

	ActionClickListener(ActionHandler owner, MenuContext context, int mode) {
		super(context, mode);
		this.owner = owner;
	}


	/** Listen for timer updates. */
	public void onStep(int step) {
		ActionHandler.handleClick(owner);
	}
	
}
