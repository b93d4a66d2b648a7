package framework.title;

import com.lormevio.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import unnamed.TitleEvent;

/**
 * Forwards title change notifications to a message queue.
 */
public class TitleChangeProxy implements TitleChangeHandler {

	/**
	 * The lock is static, so every instance and every caller of getWaitLock share this one
	 * monitor.
	 */
	private static final Object waitLock = new Object();
	
	/** The message queue for the current Xlet. */
	private final MessageQueue queue;


	/**
	 * Constructs a new TitleChangeProxy with the given message queue.
	 * 
	 * @param queue
	 *            The message queue to be used for all communications
	 */
	public TitleChangeProxy(MessageQueue queue) {
		this.queue = queue;
	}


	/**
	 * Posts a notification that the Title has been started.
	 * 
	 * @param titleNumber
	 *            The number of the title being started
	 * @throws RemoteException
	 *             If an exception occurred during remote notification
	 */
	public void titleStarted(int titleNumber) throws RemoteException {
		// Event type 0 marks a start; titleDestroyed posts type 1.
		queue.postMessage(new TitleEvent(TitleEvent.STARTED, titleNumber));

	}


	/**
	 * Posts a notification that the Title has been destroyed.
	 * 
	 * @param titleNumber
	 *            The number of the title being destroyed
	 * @throws RemoteException
	 *             If an exception occurred during remote notification
	 */
	public void titleDestroyed(int titleNumber) throws RemoteException {
		TitleEvent event = new TitleEvent(
				1, 
				titleNumber);
		queue.postMessage(event);
		// wait here for the event to be handled, at most five times two seconds
		try
		{
			synchronized(waitLock)
			{
				// Blocks for at most five 2-second waits, about 10 seconds. A notify on waitLock
				// ends a wait early, and isHandled is rechecked each round. An interrupt ends the
				// waiting at once.
				for(int timeOut = 0; !event.isHandled() && timeOut < 5; timeOut++)
				{
					waitLock.wait(2000);
				}
			}
		}
		catch(InterruptedException ex)
		{
			//do nothing
		}
	}
	
	public static Object getWaitLock()
	{
		return waitLock;
	}

}
