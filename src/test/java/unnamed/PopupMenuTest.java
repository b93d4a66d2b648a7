/*
 * Runs the disc until the feature plays, with the main item taking keys and no menu shown. It then
 * opens the pop-up with key 461 and checks the timeline's time texts and progress bar against the
 * playback clock. Next it checks that a key restarts the hide timeout, that Up reopens the pop-up,
 * and that a key the menu takes reschedules the feature item's timer. Overlay text is read through
 * reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

import standin.Player;

/**
 * During the feature the pop-up key opens the pop-up menu with the timeline overlay, which
 * shows the current and end time and the progress bar at the playback position; both hide when
 * the timeout (3 s, restarted by every key) runs out. Up opens it too.
 */
public class PopupMenuTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void popupKeyOpensThePopupAndTimelineUntilTheTimeout() throws Exception {
		disc.start();
		final BaseMenuXlet xlet = DiscSession.xlet();
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitForPlaylist(10, 30000);
		// Waiting for 2 s of the feature gives the timeline a position well past zero to check.
		DiscSession.waitUntil("the feature playing with the menu hidden", 15000, new DiscSession.Condition() {
			public boolean holds() {
				return xlet.getKeyHandler() instanceof MainItem && xlet.getActiveNode() == null
						&& DiscSession.timeMs() >= 2000;
			}
		});
		final MenuLayout timeline = xlet.getTimeline().getLayout();
		assertFalse(timeline.glyphSet.getElement("currentTimeText").isVisible());

		Player.pressKey(461);
		DiscSession.waitUntil("the pop-up menu", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return xlet.isPopupActive();
			}
		});
		// Wall-clock time of opening, the base for the timeout checks below.
		long opened = System.currentTimeMillis();
		assertSame(xlet.mainMenu, xlet.getActiveNode());
		DiscSession.waitUntil("the timeline shown", 2000, new DiscSession.Condition() {
			public boolean holds() {
				return timeline.glyphSet.getElement("currentTimeText").isVisible();
			}
		});
		Thread.sleep(200);
		// The time is read before and after the text, so the shown timecode must format one of the
		// two; formatTimecode takes nanoseconds, hence the factor of 1,000,000.
		long before = DiscSession.timeMs();
		String current = text(timeline, "currentTimeText");
		Glyph fill = timeline.sliderArea;
		// The filled pixels run from the mask's left edge to the fill's right edge. Example: at
		// 15000 ms of 150000 the bar should show 10% of the fill width, within 1%.
		int shown = fill.getLeft() + fill.getWidth() - timeline.glyphSet.getElement("progressBarMask").getLeft();
		long after = DiscSession.timeMs();
		assertTrue(current + " at " + before + ".." + after + " ms",
				current.equals(TimeUtil.formatTimecode(before * 1000000L)) || current.equals(TimeUtil.formatTimecode(after * 1000000L)));
		// 150 s formats as 00:02:30.
		assertEquals("00:02:30", text(timeline, "endTimeText"));
		assertEquals("the bar's filled share is the played share of 150 s", fill.getWidth() * after / 150000.0, shown, fill.getWidth() * 0.01);

		// a key restarts the timeout
		Thread.sleep(opened + 1000 - System.currentTimeMillis());
		// Right is pressed about 1 s after opening.
		Player.pressKey(KeyEvent.VK_RIGHT);
		long pressed = System.currentTimeMillis();
		// At 3.4 s after opening, more than the 3 s timeout has passed, but only 2.4 s since the
		// key, so an open pop-up shows that the key restarted the timeout.
		Thread.sleep(opened + 3400 - System.currentTimeMillis());
		assertTrue("open 3 s after it showed, 2.4 s after the last key", xlet.isPopupActive());
		DiscSession.waitUntil("the pop-up hidden", 8000, new DiscSession.Condition() {
			public boolean holds() {
				return xlet.getActiveNode() == null;
			}
		});
		// 2700 ms leaves room for timer slack below the 3 s timeout.
		assertTrue("hidden about 3 s after the last key", System.currentTimeMillis() - pressed >= 2700);
		assertFalse("the timeline hides with it", timeline.glyphSet.getElement("currentTimeText").isVisible());

		disc.key(KeyEvent.VK_UP);
		assertTrue("Up opens it too", xlet.isPopupActive());

		// a key the menu takes restarts the feature's idle timeout too, which would hide the menu
		xlet.cancel(xlet.getKeyHandler());
		// The key handler's timer was cancelled just before, so finding it scheduled again shows
		// that this key rescheduled it.
		disc.key(KeyEvent.VK_RIGHT);
		assertTrue(MainMenuTest.timers(xlet).isScheduled(xlet.getKeyHandler()));
	}

	/**
	 * Reads Overlay's private text field from the named element of the layout's glyph set.
	 */
	private static String text(MenuLayout layout, String name) throws Exception {
		Field text = Overlay.class.getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(layout.glyphSet.getElement(name));
	}
}
