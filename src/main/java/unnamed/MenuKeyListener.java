/*
 * A StatusScreen that returns to the menu when the popup-menu key is pressed and consumes that
 * event, and whose play starts a playlist with fixed arguments at this entry's start time.
 */
package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

public class MenuKeyListener extends StatusScreen{


	// Constructors
	public MenuKeyListener( MenuScene application, DataNode context)
	{
		super(application, context);
	}

	public void onKeyPressed(KeyEvent evt){
		if (evt.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
			player.returnToMenu();
			evt.consume();
		}
	}


	/**
	 * Starts the playlist of this entry.
	 * @see StatusScreen#play()
	 */
	public void play() {
		( (WBController) player.getPlayer()).startPlaylist(2, 8, getStartTime());
	}
}
