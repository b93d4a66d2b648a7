package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.After;
import org.junit.Test;

/**
 * Leaving the feature stores its position (persistent store and the controller's resume
 * point); the main menu's play button then shows Resume, which plays on from there, also after a
 * restart on the same storage.
 */
public class ResumeTest {

	private final File storage = new File(System.getProperty("java.io.tmpdir"), "resume-test-" + System.nanoTime());
	private DiscSession disc = new DiscSession(storage);

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void leavingTheFeatureStoresItsPositionAndResumePlaysOnFromIt() throws Exception {
		disc.start();
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitForPlaylist(10, 30000);
		DiscSession.waitUntil("8 s of the feature", 20000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() > 8000;
			}
		});
		// leave it for an extra: pop-up menu, Extras (third button), its last entry
		disc.key(461);
		disc.choose(DiscSession.xlet().mainMenu, 2);
		disc.choose(DiscSession.xlet().getExtrasMenu(), 5);
		DiscSession.waitForPlaylist(206, 10000);

		WBController controller = DiscSession.controller();
		final int stored = controller.getPlaybackTimeStore().getTime();
		assertEquals("the feature is stored", 10, controller.getPlaybackTimeStore().getPlaylist());
		assertTrue("stored at " + stored + " ms", stored >= 8000 && stored < 20000);
		assertTrue("in the file", new File(DiscSession.xlet().getPersistentStore(), "playback.dat").length() > 0);
		assertEquals("the resume point", 10, controller.resumeIndex);
		assertEquals("the resume time", stored, controller.resumeTime / 1000.0, 50);

		// the extra ends: the extras menu again, and back from it the main menu, its play button
		// showing Resume, plays on from the position
		DiscSession.waitForPlaylist(1, 20000);
		DiscSession.waitUntil("the extras menu", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().getActiveNode() == DiscSession.xlet().getExtrasMenu();
			}
		});
		for (int i = 0; i < 6; i++) {
			disc.key(KeyEvent.VK_LEFT);
		}
		DiscSession.waitUntil("Resume shown", 5000, resumeShown);
		disc.choose(DiscSession.xlet().mainMenu, 0);
		playsOnFrom(stored);

		// a restart on the same storage still offers Resume
		disc.stop();
		disc = new DiscSession(storage).start();
		assertEquals("kept in the store", stored, new PlaybackTimeStore(DiscSession.xlet().getPersistentStore()).getTime(), 1000);
		DiscSession.waitUntil("Resume shown after a restart", 5000, resumeShown);
		disc.choose(DiscSession.xlet().mainMenu, 0);
		playsOnFrom(stored);

		// the disc stops during the film: the restarted menu offers Resume from within 10 s of there
		DiscSession.waitUntil("11 s on", 15000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() > stored + 11000;
			}
		});
		long at = DiscSession.timeMs();
		disc.stop();
		disc = new DiscSession(storage).start();
		int kept = new PlaybackTimeStore(DiscSession.xlet().getPersistentStore()).getTime();
		assertTrue(kept + " ms kept, stopped at " + at, kept > at - 10000 && kept < at + 1000);
		DiscSession.waitUntil("Resume shown after the stop", 5000, resumeShown);
	}

	/** The main menu's play button shows its second image set (Resume). */
	private final DiscSession.Condition resumeShown = new DiscSession.Condition() {
		public boolean holds() {
			return ((CompositeButton) DiscSession.xlet().menuScreens[0].items[0]).imageIndex() >= 3;
		}
	};


	private void playsOnFrom(final int ms) throws InterruptedException {
		DiscSession.waitForPlaylist(10, 20000);
		DiscSession.waitUntil("the feature at " + ms + " ms", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() >= ms - 100;
			}
		});
		// the application has taken the start (it stores the position as the menu goes), so a stop
		// now does not meet that step half done
		DiscSession.waitUntil("the feature taken up", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().getKeyHandler() == DiscSession.controller().getStateAt(10)
						&& !DiscSession.xlet().hasActiveNode();
			}
		});
		Thread.sleep(300);
		assertTrue("near the stored position: " + DiscSession.timeMs(), DiscSession.timeMs() < ms + 5000);
	}
}
