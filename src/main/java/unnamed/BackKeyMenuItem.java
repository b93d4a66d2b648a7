package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

/**
 * An extra (node kinds 105, 106, 107 and 122) that the pop-up menu key leaves: playback stops and
 * the menu returns.
 */
public class BackKeyMenuItem extends MenuItem
{
	public BackKeyMenuItem(MenuScene scene, DataNode node)
	{
		super(scene, node);
	}

	public void onKeyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == HRcEvent.VK_POPUP_MENU)
		{
			e.consume();
			stop();
			((WBController) getScene().getPlayer()).returnToMenu();
		}
		else
		{
			super.onKeyPressed(e);
		}
	}
}
