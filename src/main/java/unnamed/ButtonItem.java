package unnamed;

/**
 * The playlist that a menu button plays (node kind 28).
 */
public class ButtonItem extends MenuItem
{
	public ButtonItem(MenuScene scene, DataNode node)
	{
		super(scene, node);
	}
}
