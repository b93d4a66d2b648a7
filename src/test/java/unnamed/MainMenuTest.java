package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/**
 * On the main menu Left and Right move the focus (and its cursor) over the buttons, Enter
 * chooses the focused one; the menu's timeout, scheduled on the Xlet's timer while the menu shows,
 * takes the menu down and plays the film.
 */
public class MainMenuTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void arrowsMoveTheFocusEnterChoosesAndTheTimeoutPlaysTheFilm() throws Exception {
		disc.start();
		BaseMenuXlet xlet = DiscSession.xlet();
		Menu menu = xlet.mainMenu;
		BasePanel cursor = ((LayoutMenu) menu).getCursor();
		assertEquals(0, menu.getSelection());
		disc.key(KeyEvent.VK_LEFT);
		assertEquals("Left on the first button stays", 0, menu.getSelection());
		disc.key(KeyEvent.VK_RIGHT);
		disc.key(KeyEvent.VK_RIGHT);
		assertEquals(2, menu.getSelection());
		assertEquals("the cursor follows the focus", 2, cursor.current);
		disc.key(KeyEvent.VK_LEFT);
		assertEquals(1, menu.getSelection());
		assertEquals(1, cursor.current);
		disc.key(KeyEvent.VK_RIGHT);
		// Enter on the extras button opens the extras menu
		disc.key(KeyEvent.VK_ENTER);
		assertSame(xlet.getExtrasMenu(), xlet.getActiveNode());
		disc.key(KeyEvent.VK_LEFT);
		assertSame("Left on its first choice goes back to the main menu", menu, xlet.getActiveNode());
		assertEquals(2, menu.getSelection());

		// the menu timeout is pending on the Xlet's timer while the menu shows; fired (now, by the
		// same timer, instead of after its two minutes), it takes the menu down and plays the film
		ButtonSet timeout = DiscSession.controller().getButtonSet();
		assertTrue("the menu timeout is scheduled", timers(xlet).isScheduled(timeout));
		xlet.schedule(0, timeout);
		DiscSession.waitForPlaylist(4, 10000);
		assertNull("the menu is taken down", xlet.getActiveNode());
		DiscSession.waitForPlaylist(10, 20000);
		assertFalse("no menu timeout during the film", timers(xlet).isScheduled(timeout));
	}

	static TimerQueue timers(Timer timer) throws Exception {
		Field timers = Timer.class.getDeclaredField("timers");
		timers.setAccessible(true);
		return (TimerQueue) timers.get(timer);
	}
}
