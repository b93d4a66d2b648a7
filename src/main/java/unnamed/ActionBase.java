package unnamed;

/**
 * A playlist that a menu action plays (node kinds 7, 9, 13, 23, 24 and 123: trailers, extras and
 * their chains); at its end the chain goes on, or the menu returns.
 */
public class ActionBase extends MenuItem
{
	public ActionBase(BaseMenuXlet xlet, DataNode node, WBController controller)
	{
		super(xlet, node);
	}
}
