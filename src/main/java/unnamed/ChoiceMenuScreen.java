package unnamed;

public class ChoiceMenuScreen extends LayoutMenu {
	public ChoiceMenuScreen(BaseMenuXlet xlet, Menu parent, MenuLayout layout, String inEffect, String outEffect){
		this(xlet, parent, ArrayUtils.filledLayoutArray(layout), inEffect, outEffect);
	}

	public ChoiceMenuScreen(BaseMenuXlet xlet, Menu parent, MenuLayout[] layouts, String inEffect, String outEffect){
		super(xlet, parent, layouts, inEffect, outEffect);
	}

	/** Makes this a top menu, with no menu to return to. */
	public void detachFromParent()
	{
		parent = null;
	}

	/** Puts the focus back on the first choice. */
	public void returnToRoot()
	{
		moveTo(initialIndex);
	}

	@Override
	public void onIndexChanged(int newIndex)
	{
	}

	@Override
	public void onOptionChosen(int choice)
	{
		// Choices other than 0 and 1 leave the active node unchanged.
		switch(choice)
		{
			case 0:
				xlet.setActiveNode(xlet.firstOptionNode);
				break;
			case 1:
				xlet.setActiveNode(xlet.secondOptionNode);
				break;
		}
	}
	
	/**
	 * Always moves to initialIndex, whatever index is passed.
	 */
	public void moveTo(int index)
	{
	   super.moveTo(initialIndex);
	}
	
	public void activate()
	{
		highlight();
	}

	public void deactivate()
	{
		unhighlight();
	}

	/**
	 * Left or Up on the first choice leaves the menu for the one it was opened from.
	 */
	protected void moveBack()
	{
		if (getSelection() == initialIndex)
			exitMenu();
		else
			super.moveBack();
	}

	public void exitMenu()
	{
		xlet.restoreFocus();
	}

	/**
	 * Reapplies the node for the currently selected choice.
	 */
	public void refresh()
	{
		onOptionChosen(getSelection());
	}
}
