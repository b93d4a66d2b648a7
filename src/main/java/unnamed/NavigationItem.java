package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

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
		if ((e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == HRcEvent.VK_POPUP_MENU) && getScene().getActiveNode() == null)
			showPopupMenu();
	}
}
