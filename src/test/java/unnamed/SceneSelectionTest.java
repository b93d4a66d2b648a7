package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * The scene menu has a chapter per mark of the feature playlist; choosing one plays the
 * feature from its mark, and the current chapter (register 611, which the menu highlights) follows
 * the playback time.
 */
public class SceneSelectionTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void aChosenChapterPlaysFromItsMarkAndTheCurrentChapterFollows() throws Exception {
		disc.start();
		BaseMenuXlet xlet = DiscSession.xlet();
		// 00010 has marks at 0, 25, 50, 75, 100 and 125 s
		assertEquals(6, xlet.chapterMenu.getButtonCount());
		assertEquals(50000L, DiscSession.controller().getChapterTime(2));

		disc.choose(xlet.mainMenu, 1);
		assertSame("the scene menu", xlet.chapterMenu, xlet.getActiveNode());
		disc.choose(xlet.chapterMenu, 2);
		DiscSession.waitForPlaylist(10, 20000);
		DiscSession.waitUntil("the third chapter's mark", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() >= 50000;
			}
		});
		assertTrue("from its mark: " + DiscSession.timeMs(), DiscSession.timeMs() < 55000);
		DiscSession.waitUntil("the player's chapter 3, and register 611 with it", 2000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.psr(5) == 3 && DiscSession.gpr(611) == 2;
			}
		});

		// from the pop-up during the feature: the scene menu opens on the current chapter; the fourth
		// chapter jumps to 75 s, and the current chapter steps on at the 100 s mark
		disc.key(461);
		disc.choose(xlet.mainMenu, 1);
		assertEquals("opened on the current chapter 3", 2, xlet.chapterMenu.getSelection());
		disc.choose(xlet.chapterMenu, 3);
		DiscSession.waitUntil("chapter 4 current", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.gpr(611) == 3 && DiscSession.timeMs() >= 75000;
			}
		});
		DiscSession.waitUntil("chapter 5 current", 35000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.gpr(611) == 4;
			}
		});
		assertTrue("after the 100 s mark: " + DiscSession.timeMs(), DiscSession.timeMs() >= 100000);
	}

}
