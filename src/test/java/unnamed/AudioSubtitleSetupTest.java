package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.havi.ui.event.HRcEvent;
import org.junit.After;
import org.junit.Test;

/** On the audio and subtitle page the viewer picks streams; the feature plays with them. */
public class AudioSubtitleSetupTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void chosenStreamsAreSetInThePlayerWhenTheFeaturePlays() throws Exception {
		disc.start();
		// Main-menu button 3 opens the module menu: its handler set and the audio/subtitle page.
		for (int i = 0; i < 3; i++) {
			disc.key(HRcEvent.VK_RIGHT);
		}
		disc.key(HRcEvent.VK_ENTER);
		DiscSession.waitUntil("the module menu", 60000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().handlerSet instanceof ModuleRegistry;
			}
		});
		Thread.sleep(1000);
		// Buttons 0-7 are audio 1-8, 8-15 subtitles 1-7 and off: audio 2, audio 5, subtitle 2, then
		// subtitle 6; the feature has 4 audio and 5 subtitle streams, so 5 and 6 choose nothing.
		int[] moves = {1, 3, 5, 4};
		for (int m = 0; m < moves.length; m++) {
			for (int i = 0; i < moves[m]; i++) {
				disc.key(HRcEvent.VK_RIGHT);
			}
			disc.key(HRcEvent.VK_ENTER);
		}
		assertTrue("subtitles kept on for the feature", DiscSession.xlet().getSubtitleStreamShowing_MenuOff());
		assertEquals(2, DiscSession.xlet().getSubtitleStream_MenuOff());

		// back to the main menu from the page's first choice (button 13 is focused), and Play
		disc.key(HRcEvent.VK_LEFT, 14);
		disc.key(HRcEvent.VK_LEFT, 3);
		disc.key(HRcEvent.VK_ENTER);
		DiscSession.waitForPlaylist(10, 60000);
		DiscSession.waitUntil("the chosen streams", 10000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.psr(1) == 2 && (DiscSession.psr(2) & 0xFFF) == 2 && DiscSession.psr(2) < 0;
			}
		});
	}
}
