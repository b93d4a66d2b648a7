package unnamed;

public class IndicatorPanel extends MenuLayout {
	/** Parent owner reference */
	protected BaseMenuXlet owner;
	
	
	/** IndicatorPanel constructor */
	public IndicatorPanel(
			PanelContext group, int groupIndex, BaseMenuXlet owner)
	{
		super(group, groupIndex, owner);
		// save parent owner reference
		this.owner = owner;
	}
	

	/** display this element */
	public void show(int id) {
		// make the glyphs of this element visible
		setGlyphsVisible(true);
		// set initial state
		setAllState(0);
		// All elements are reset to state 0 before the in-animation starts, so each showing begins
		// from the same state.
		applyState(0, 1);
		// Start In Animation
		playInAnimation();
	}

	/** reset the state of this element */
	public void onDetach() {
		// This is the same reset as show(), but it neither changes visibility nor plays an
		// animation.
		setAllState(0);
		applyState(0, 1);
	}
	
}
