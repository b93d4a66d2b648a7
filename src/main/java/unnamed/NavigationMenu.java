/*
 * Status screen whose key handler cancels the timeout. With no active node and an idle player, it
 * opens the pop-up menu on Up or the pop-up key.
 */
package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

public class NavigationMenu extends StatusScreen
{
	public NavigationMenu(MenuScene base, DataNode tree)
	{
		super(base, tree);
	}

	@Override
	public void handleKeyEvent(KeyEvent e)
	{
		cancelTimeout();

		int code = e.getKeyCode();
		if (getScene().getActiveNode() == null)
		{
			if ((code == KeyEvent.VK_UP || code == HRcEvent.VK_POPUP_MENU) && !player.isBusy())
			{
				showPopupMenu();
			}
		}
	}

	@Override
	protected void hideOverlay()
	{
		player.hideMenu();
	}
}
