/*
 * Starts the disc without waiting for the menu and samples the scene loader's private frame field
 * by reflection every 5 ms. Sampling ends once the xlet reports its resources loaded or 60 s pass.
 * The test then requires at least two distinct frames, the main menu shown, title 0 in PSR 4, a
 * controller, and playlist 1 playing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

/** The first title's Xlet starts the menu application, which loads and shows the main menu. */
public class DiscStartTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void firstTitleStartsTheMenuApplicationAndItsMainMenu() throws Exception {
		disc.startOnly();
		// The loading screen steps through the loading animation's frames while the resources load.
		Set frames = new HashSet();
		long end = System.currentTimeMillis() + 60000;
		while (!DiscSession.xlet().isInitialized() && System.currentTimeMillis() < end) {
			Object loader = DiscSession.xlet().sceneLoader;
			if (loader != null) {
				Field frame = loader.getClass().getDeclaredField("frame");
				frame.setAccessible(true);
				// The set keeps distinct values only, so repeated samples of one frame count once
				// toward the two required.
				frames.add(frame.get(loader));
			}
			Thread.sleep(5);
		}
		assertTrue("loading animation frames shown while loading: " + frames, frames.size() >= 2);
		DiscSession.waitUntil("the main menu", 60000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().isShowingMenu();
			}
		});
		assertEquals("the first title plays", 0, DiscSession.psr(4));
		assertNotNull("the controller was made", DiscSession.controller());
		assertTrue("the resources loaded", DiscSession.xlet().isInitialized());
		DiscSession.waitForPlaylist(1, 5000);
	}
}
