package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

/**
 * Key listener that consumes presses of remote key code 461.
 *
 */
public class RemoteKeyFilter extends MenuKeyListener {

	/**
	 * Constructor for Key Listener.
	 */
	public RemoteKeyFilter(MenuScene scene, DataNode owner) {
        super(scene, owner);
	}


	/** Check for key presses. */
    public void onKeyPressed(KeyEvent event) {
        // swallow key code 461
        if (event.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
    		// Only this key code is consumed; this listener leaves every other key untouched.
    		event.consume();
        }
    }

}
