package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import java.awt.Component;
import java.awt.Graphics;

/**
 * The full-screen component on the scene that takes the keys and the drawing. A repaint from the
 * system is posted to the message queue, whose thread draws the overlay.
 */
public class VideoCanvas extends Component {

	private final MessageQueue queue;

	public VideoCanvas(MessageQueue queue) {
		this.queue = queue;
		setFocusable(true);
	}

	public void paint(Graphics g) {
		queue.postMessage(new Message() {
			public void dispatch() {
				SceneManager.renderOverlay();
			}
		});
	}
}
