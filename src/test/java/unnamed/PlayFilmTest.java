package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

/** Play on the main menu plays the feature with the streams of the player's languages. */
public class PlayFilmTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void playStartsTheFeatureWithTheFrenchStreams() throws Exception {
		disc.start("--audio", "fre", "--subtitle", "fre", "--menu", "fre");
		disc.key(KeyEvent.VK_ENTER);
		assertNull("Play takes the menu down", DiscSession.xlet().getActiveNode());
		assertFalse("and its timeout", MainMenuTest.timers(DiscSession.xlet()).isScheduled(DiscSession.controller().getButtonSet()));
		DiscSession.waitForPlaylist(4, 10000);
		DiscSession.waitForPlaylist(10, 20000);
		// the French feature subtitles (stream 5, forced only), not shown (PSR 2 bit 31 clear); set after the audio
		DiscSession.waitUntil("subtitle stream 5, not shown", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.psr(2) == 5;
			}
		});
		assertEquals("the French audio stream", 2, DiscSession.psr(1));
		assertEquals(2, DiscSession.controller().getCurrentStreamState().getAudioStream());
	}
}
