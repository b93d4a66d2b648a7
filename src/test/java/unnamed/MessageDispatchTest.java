/*
 * Tests a MessageQueue. Messages posted before and after start are dispatched in posting order on
 * the queue's own thread, and a message that throws does not stop the ones after it. A
 * TitleChangeProxy call returns as soon as its title event has been dispatched. Each test gets a
 * fresh queue, which is stopped after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import framework.title.TitleChangeProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import title.SpeedRacerXletUHD01;

/** The message queue that the application's work runs on, and the title events sent through it. */
public class MessageDispatchTest {

	private final MessageQueue queue = new MessageQueue();

	@After
	public void stopQueue() {
		queue.stop();
	}

	/**
	 * Appends its name and the dispatching thread's name under the log's lock, then notifies the
	 * waiting test.
	 */
	private static class Recorded implements Message {
		private final List log;
		private final String name;

		Recorded(List log, String name) {
			this.log = log;
			this.name = name;
		}

		public void dispatch() {
			synchronized (log) {
				log.add(name + " on " + Thread.currentThread().getName());
				log.notifyAll();
			}
		}
	}

	@Test
	public void dispatchesInOrderOnItsOwnThreadPastAFailingMessage() throws Exception {
		List log = new ArrayList();
		// Posted before start, so the test also checks that messages queued early are still
		// dispatched, and dispatched first.
		queue.postMessage(new Recorded(log, "a")); // posted before the thread runs
		queue.start();
		queue.postMessage(new Message() {
			public void dispatch() {
				throw new IllegalStateException("a failing message (expected in this test)");
			}
		});
		queue.postMessage(new Recorded(log, "b"));
		queue.postMessage(new Recorded(log, "c"));
		// Waits in 500 ms slices, for at most 10 s, until three entries exist; each dispatch's
		// notifyAll ends a wait early.
		synchronized (log) {
			long end = System.currentTimeMillis() + 10000;
			while (log.size() < 3 && System.currentTimeMillis() < end) {
				log.wait(500);
			}
		}
		// The failing message adds no entry, and every entry names the thread MessageQueue.
		assertEquals(Arrays.asList(new String[] {"a on MessageQueue", "b on MessageQueue", "c on MessageQueue"}), log);
	}

	@Test
	public void handledTitleEventWakesTheProxyThatWaitsForIt() throws Exception {
		// The running Xlet is saved and restored in finally, so the fresh one stays installed only
		// for this test.
		BaseMenuXlet running = Application.getXlet();
		Application.setXlet(new SpeedRacerXletUHD01());
		try {
			queue.start();
			long start = System.currentTimeMillis();
			// Waits for the event's dispatch; the proxy gives up only after five 2-second waits.
			new TitleChangeProxy(queue).titleDestroyed(3);
			long took = System.currentTimeMillis() - start;
			// A result under 1900 ms shows that the dispatch woke the proxy before its first 2000
			// ms wait timed out.
			assertTrue("woken after " + took + " ms, before the first 2-second wait ended", took < 1900);
		} finally {
			Application.setXlet(running);
		}
	}
}
