package unnamed;

import com.lormevio.bluray.msg.Message;

import framework.title.TitleChangeProxy;

/**
 * A title change reported by a title-bound Xlet: type 0 is a start, 1 an end. Dispatching hands
 * it to the application, marks it handled and wakes whoever waits on TitleChangeProxy's lock.
 */
public class TitleEvent implements Message {

	public static final int STARTED = 0;

	private final int type;
	private final int titleNumber;
	private volatile boolean handled;

	public TitleEvent(int type, int titleNumber) {
		this.type = type;
		this.titleNumber = titleNumber;
	}

	public boolean isHandled() {
		return handled;
	}

	public void dispatch() {
		try {
			BaseMenuXlet xlet = Application.getXlet();
			if (type == STARTED) {
				xlet.onTitleStarted(titleNumber);
			} else {
				xlet.onTitleDestroyed(titleNumber);
			}
		} finally {
			synchronized (TitleChangeProxy.getWaitLock()) {
				handled = true;
				TitleChangeProxy.getWaitLock().notifyAll();
			}
		}
	}

	public String toString() {
		return (type == STARTED ? "title started " : "title destroyed ") + titleNumber;
	}
}
