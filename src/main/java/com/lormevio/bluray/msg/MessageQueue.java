package com.lormevio.bluray.msg;

import java.util.Vector;

import unnamed.Log;

/**
 * A first-in first-out queue of messages with its own thread, which dispatches each message in
 * the order they were posted. Posting never blocks.
 */
public class MessageQueue implements Runnable {

	private final Vector messages = new Vector();
	private Thread thread;
	private boolean running;

	/**
	 * Starts the dispatching thread; messages posted before are dispatched then.
	 */
	public synchronized void start() {
		if (thread != null) {
			return;
		}
		running = true;
		thread = new Thread(this, "MessageQueue");
		thread.start();
	}

	/**
	 * Stops the thread after the message being dispatched; the messages still queued are dropped.
	 */
	public synchronized void stop() {
		running = false;
		messages.removeAllElements();
		thread = null;
		notifyAll();
	}

	public synchronized void postMessage(Message message) {
		messages.addElement(message);
		notifyAll();
	}

	public void run() {
		while (true) {
			Message message;
			synchronized (this) {
				while (running && messages.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running) {
					return;
				}
				message = (Message) messages.elementAt(0);
				messages.removeElementAt(0);
			}
			try {
				message.dispatch();
			} catch (Throwable t) {
				// One failing message must not stop the queue.
				Log.write(2, "MessageQueue - dispatch failed", t);
			}
		}
	}
}
