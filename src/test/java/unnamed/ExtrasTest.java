package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.havi.ui.event.HRcEvent;
import org.junit.After;
import org.junit.Test;

/** The extras chain plays 00201..00206 in order and returns to the extras menu, as a single extra does at its end
 * or on the pop-up key; no menu stays over an extra. */
public class ExtrasTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void extrasChainPlaysInOrderThenTheMenuReturns() throws Exception {
		disc.start();
		disc.key(HRcEvent.VK_RIGHT);
		disc.key(HRcEvent.VK_RIGHT);
		disc.key(HRcEvent.VK_ENTER);
		assertSame("the extras menu", DiscSession.xlet().getExtrasMenu(), DiscSession.xlet().getActiveNode());
		// The first choice of the extras menu is the extras intro, the head of the chain.
		disc.key(HRcEvent.VK_ENTER);
		for (int id = 201; id <= 206; id++) {
			DiscSession.waitForPlaylist(id, 30000);
		}
		// back in the menu, the extras menu shows again on the choice made; so it does after extra 203,
		// which plays with no menu over it, and when the pop-up key leaves it
		backInTheExtrasMenuAt(0);
		disc.key(HRcEvent.VK_RIGHT, 2);
		playTheThirdExtra();
		disc.key(HRcEvent.VK_ENTER);
		assertTrue("Enter does not restart the extra", DiscSession.playlist() == 203 && DiscSession.timeMs() > 1500);
		backInTheExtrasMenuAt(2);
		playTheThirdExtra();
		disc.key(461);
		backInTheExtrasMenuAt(2);
	}

	private void playTheThirdExtra() throws InterruptedException {
		disc.key(HRcEvent.VK_ENTER);
		DiscSession.waitForPlaylist(203, 10000);
		assertFalse("no menu over the extra", DiscSession.xlet().isShowingMenu());
		Thread.sleep(2000);
	}

	private void backInTheExtrasMenuAt(int choice) throws InterruptedException {
		DiscSession.waitUntil("the menu background", 30000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().getKeyHandler() == DiscSession.controller().getMenuBackgroundItem();
			}
		});
		Thread.sleep(300);
		assertSame(DiscSession.xlet().getExtrasMenu(), DiscSession.xlet().getActiveNode());
		assertEquals(choice, DiscSession.xlet().getExtrasMenu().getSelection());
	}

	@Test
	public void mainMenuButton4OpensTheSubtitleMenuAndSetsTheSubtitle() throws Exception {
		disc.start();
		for (int i = 0; i < 4; i++) {
			disc.key(HRcEvent.VK_RIGHT);
		}
		disc.key(HRcEvent.VK_ENTER);
		DiscSession.waitUntil("the subtitle menu page on screen 105", 60000, new DiscSession.Condition() {
			public boolean holds() {
				BaseMenuXlet xlet = DiscSession.xlet();
				return xlet.handlerSet instanceof SubtitleMenuPlayer && xlet.getActiveNode() instanceof LayoutMenu
						&& ((LayoutMenu) xlet.getActiveNode()).getLayout().glyphSet == xlet.handlerSet.getHandler(105);
			}
		});
		// Choices 0-4 are subtitles 1-5, the last one is off: subtitle 3 (German).
		disc.key(HRcEvent.VK_RIGHT);
		disc.key(HRcEvent.VK_RIGHT);
		disc.key(HRcEvent.VK_ENTER);
		// back to the main menu from the page's first choice, and Play
		disc.key(HRcEvent.VK_LEFT, 3);
		disc.key(HRcEvent.VK_LEFT, 4);
		disc.key(HRcEvent.VK_ENTER);
		DiscSession.waitForPlaylist(10, 60000);
		DiscSession.waitUntil("subtitle 3 shown in the feature", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return (DiscSession.psr(2) & 0xFFF) == 3 && DiscSession.psr(2) < 0;
			}
		});
	}
}
