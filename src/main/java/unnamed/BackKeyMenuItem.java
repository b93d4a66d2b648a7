package unnamed;

import java.awt.event.KeyEvent;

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
		// 461: the remote's pop-up menu key
		if (e.getKeyCode() == 461)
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
