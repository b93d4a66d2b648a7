package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Takes the remote's keys from the canvas and posts each to the message queue, whose thread hands
 * it to the scene's key listeners.
 */
public class KeyHandler implements KeyListener {

	private final MessageQueue queue;

	public KeyHandler(MessageQueue queue) {
		this.queue = queue;
	}

	public void keyPressed(KeyEvent event) {
		post(event, KeyEvent.KEY_PRESSED);
	}

	public void keyReleased(KeyEvent event) {
		post(event, KeyEvent.KEY_RELEASED);
	}

	public void keyTyped(KeyEvent event) {
		post(event, KeyEvent.KEY_TYPED);
	}

	private void post(final KeyEvent event, final int type) {
		queue.postMessage(new Message() {
			public void dispatch() {
				if (type == KeyEvent.KEY_PRESSED) {
					Log.write(1, "KeyHandler - key " + event.getKeyCode());
				}
				SceneManager.dispatchKey(event, type);
			}

			public String toString() {
				return "key " + event.getKeyCode();
			}
		});
	}
}
