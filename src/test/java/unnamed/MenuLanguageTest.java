package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Test;

/**
 * The menu art (main and subtitle menus) is cut from the sheets of the menu language the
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
		MainMenuPlayer menuArt = (MainMenuPlayer) DiscSession.xlet().handlerSet;
		assertArrayEquals(french, menuArt.regions.imageFileNames());
		assertArrayEquals(french, menuArt.sprites.getSheetFileNames());
		// main-menu button 4 opens the subtitle menu, drawn from the same sheets
		for (int i = 0; i < 4; i++) {
			disc.key(KeyEvent.VK_RIGHT);
		}
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitUntil("the subtitle menu", 60000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.xlet().handlerSet instanceof SubtitleMenuPlayer;
			}
		});
		assertArrayEquals(french, ((SubtitleMenuPlayer) DiscSession.xlet().handlerSet).regions.imageFileNames());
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

	@Test
	public void warningCardTakesTheOtherFormOfAGroupLanguageAndDropsItWhenTheLanguageChanges() throws Exception {
		disc.start("--subtitle", "chi");
		disc.key(KeyEvent.VK_ENTER);
		DiscSession.waitForPlaylist(4, 10000);
		DiscSession.waitUntil("the card's own choice made", 5000, new DiscSession.Condition() {
			public boolean holds() {
				return DiscSession.timeMs() >= 1000;
			}
		});
		// a card with Chinese subtitles in the form "zho" only (stream 1) and English (stream 2); with
		// subtitles off, Chinese looks for the form "cmn" first and takes "zho" as its second choice
		Stream[] subtitles = {
			new Stream(1, ControlId.PRIMARY_FIRST, TrackType.normal, Placement.STANDARD, 0),
			new Stream(2, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD, 0)
		};
		SubtitleCardPlaylist card = new SubtitleCardPlaylist(DiscSession.xlet(), new DataNode(4, (byte) 118,
				MediaType.STANDARD, 0L, ControlId.DEFAULT, TrackTable.playlists[3].getAudioStreams(), subtitles), DiscSession.controller());
		card.setSubtitles();
		assertEquals("the second choice, stream 1, shown", 0x80000000 | 1, DiscSession.psr(2));
		// the player's subtitle language becomes Italian, which the card lacks: no subtitles
		RegisterAccess.getInstance().setPSR(17, LocationFactory.toCode("ita"));
		card.setSubtitles();
		assertEquals("subtitles off", 1, DiscSession.psr(2));
	}
}
