/*
 * Tests the timer classes and the timecode text. Each tickable appends its name to the shared
 * fired list when it fires, so the tests can check how often and in what order timers ran. The
 * first test schedules, reschedules and cancels timers before the Timer's thread starts. The
 * second drives a TimerQueue by hand with runExpired. The third checks TimeUtil's formatting of
 * nanosecond times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The timers behind the menu and pop-up timeouts (TimerQueue, run by a Timer's thread) and the
 * time text of the timeline (TimeUtil).
 */
public class TimerTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts with an empty list.
	 */
	private final List fired = new ArrayList();

	@Test
	public void timersFireInTheOrderOfExpiryOnceAndNotWhenCancelled() throws Exception {
		Timer timer = new Timer();
		Tickable late = tickable("late");
		timer.schedule(1200, late);
		timer.schedule(300, tickable("early"));
		Tickable cancelled = tickable("cancelled");
		timer.schedule(100, cancelled);
		timer.schedule(900, tickable("middle"));
		// scheduling again moves the expiry instead of adding a second one
		timer.schedule(600, late);
		// Cancelled before start, so its 100 ms expiry never runs.
		timer.cancel(cancelled);
		timer.start();
		try {
			// 2500 ms is past the last expiry (900 ms); after the move the expected order is early
			// 300, late 600, middle 900.
			Thread.sleep(2500);
		} finally {
			timer.stop();
		}
		assertEquals(Arrays.asList(new String[] {"early", "late", "middle"}), fired);
	}

	@Test
	public void aFiringTimerMayScheduleItselfAgainAndTenSlotsAreAll() throws Exception {
		final TimerQueue queue = new TimerQueue();
		Tickable again = new Tickable() {
			public void onTimerFired() {
				fired.add("again");
				// Reschedules only on the first firing, so it fires exactly twice.
				if (fired.size() < 2) {
					queue.schedule(0, this);
				}
			}
		};
		queue.schedule(0, again);
		// The short sleep lets the delay-0 timer expire before runExpired checks it.
		Thread.sleep(5);
		assertTrue(queue.runExpired());
		assertTrue("scheduled again while firing", queue.isScheduled(again));
		Thread.sleep(5);
		queue.runExpired();
		assertFalse(queue.runExpired());
		assertEquals(2, fired.size());

		for (int i = 0; i < 10; i++) {
			queue.schedule(1000, tickable("t" + i));
		}
		try {
			queue.schedule(1000, tickable("eleventh"));
			fail("an eleventh timer has no slot");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void timecodesAreHoursMinutesSecondsOfNanoseconds() {
		assertEquals("00:00:00", TimeUtil.formatTimecode(0));
		assertEquals("seconds are truncated", "00:00:59", TimeUtil.formatTimecode(59999999999L));
		assertEquals("01:02:03", TimeUtil.formatTimecode(3723000000000L));
		// 150000 ms times 1000000 gives 150 s, which is 2 min 30 s.
		assertEquals("00:02:30", TimeUtil.formatTimecode(150000 * 1000000L));
		assertEquals("more than 99 hours", "100:00:00", TimeUtil.formatTimecode(360000000000000L));
		assertEquals("-00:01:05", TimeUtil.formatTimecode(-65000000000L));
		assertEquals("toward zero", -1, TimeUtil.toSeconds(-1500000));
	}

	private Tickable tickable(final String name) {
		return new Tickable() {
			public void onTimerFired() {
				fired.add(name);
			}
		};
	}
}
