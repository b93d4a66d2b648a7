package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

/**
 * Job 9: the menu art (main and subtitle menus) is cut from the sheets of the menu language the
 * application loads with (the controller's menu book, which follows the audio language), and the
 * warning card shows the subtitles of the preferred language (the subtitle language, else the menu
 * language).
 */
public class MenuLanguageTest {

	private final DiscSession disc = new DiscSession();

	@After
	public void stop() {
		disc.stop();
	}

	@Test
	public void menuArtAndWarningCardFollowThePlayerLanguages() throws Exception {
		disc.start("--audio", "fre", "--subtitle", "none", "--menu", "ger");
		String[] french = {"SpeedRacer_Fre_v4_Composite1.png", "SpeedRacer_Fre_v4_Composite2.png"};
		MainMenuPlayer menuArt = (MainMenuPlayer) DiscSession.xlet().player;
		assertArrayEquals(french, menuArt.regions.imageFileNames());
		assertArrayEquals(french, menuArt.sprites.getSheetFileNames());
		// main-menu button 4 opens the subtitle menu, drawn from the same sheets
		for (int i = 0; i < 4; i++) {
			disc.key(KeyEvent.VK_RIGHT);
		}
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitUntil("the subtitle menu", 60000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().player instanceof SubtitleMenuPlayer;
			}
		});
		assertArrayEquals(french, ((SubtitleMenuPlayer) DiscSession.xlet().player).regions.imageFileNames());
		// back to the main menu from the page's first choice, and Play
		disc.key(KeyEvent.VK_LEFT, 5);
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitForPlaylist(4, 10000);
		// no subtitle language set: the card's German subtitles (stream 3), shown (PSR 2 bit 31)
		DiscSession.waitUntil("the German card subtitles shown", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.psr(2) == (0x80000000 | 3);
			}
		});
	}
}
