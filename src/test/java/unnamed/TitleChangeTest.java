package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * A menu choice that plays in another title changes the title; the title-bound Xlets report
 * the end and the start through IXC, and the controller acts on the new title. The disc binds the
 * menu's title 0 and the feature's title 1 to the two TitleBoundXlet classes, so both report.
 */
public class TitleChangeTest {

	private static final String COM = com.lormevio.bluray.title.TitleBoundXlet.class.getName();
	private static final String FRAMEWORK = framework.title.TitleBoundXlet.class.getName();

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void titleChangesReachTheControllerThroughIxc() throws Exception {
		disc.start();
		final TitleChangeRecorder ixc = TitleChangeRecorder.bind("TitleChangeHandler");
		// Scene selection, second chapter: the controller stores menu mode 4 (chapter 1) and asks for title 1.
		disc.key(KeyEvent.VK_RIGHT);
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitUntil("the scene menu", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().getActiveNode() == DiscSession.xlet().chapterMenu;
			}
		});
		disc.key(KeyEvent.VK_DOWN);
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitForPlaylist(10, 20000);
		assertEquals("title", 1, DiscSession.psr(4));
		assertEquals(Arrays.asList(new String[] {"destroyed 0", "started 1"}), ixc.reports());
		DiscSession.waitUntil("the feature from the second chapter (25 s)", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() >= 25000;
			}
		});

		// The feature plays to its end: the controller goes back to the menu's title.
		Bluray.seek(149000);
		DiscSession.waitUntil("the main menu in title 0", 30000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.psr(4) == 0 && DiscSession.xlet().isShowingMenu();
			}
		});
		assertEquals(Arrays.asList(new String[] {"destroyed 0", "started 1", "destroyed 1", "started 0"}), ixc.reports());
		assertEquals(Arrays.asList(new String[] {COM, FRAMEWORK, FRAMEWORK, COM}), ixc.senders());
	}
}
