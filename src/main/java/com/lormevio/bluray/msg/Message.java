package com.lormevio.bluray.msg;

/**
 * A unit of work posted to a MessageQueue and run on the queue's own thread.
 */
public interface Message {

	/**
	 * Does the work of the message; called once, on the queue's thread.
	 */
	public void dispatch();
}
