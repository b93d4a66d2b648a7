package unnamed;

import java.awt.event.KeyEvent;

/**
 * A playlist reached through the menu's navigation (node kind 10): Up or the pop-up menu key
 * opens the pop-up menu over it.
 */
public class NavigationItem extends MenuItem
{
	public NavigationItem(WBController controller, MenuScene scene, DataNode node)
	{
		super(scene, node);
	}

	public void handleKeyEvent(KeyEvent e)
	{
		super.handleKeyEvent(e);
		// 461: the remote's pop-up menu key
		if ((e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == 461) && getScene().getActiveNode() == null)
			showPopupMenu();
	}
}
