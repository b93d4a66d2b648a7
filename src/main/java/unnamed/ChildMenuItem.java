package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

/**
 * A playlist chosen in a child menu (node kind 119, an episode): the pop-up menu key stops it and
 * brings the menu back.
 */
public class ChildMenuItem extends MenuItem
{
	protected WBController controller;

	public ChildMenuItem(WBController controller, MenuScene scene, DataNode node)
	{
		super(scene, node);
		this.controller = controller;
	}

	public void onKeyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == HRcEvent.VK_POPUP_MENU)
		{
			e.consume();
			controller.returnToMenu();
		}
		else
		{
			super.onKeyPressed(e);
		}
	}
}
