package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

/**
 * The language rules the feature's streams and the menu language come from, driven on the controller
 * without the player: the player's language registers are set, then the controller applies them to
 * the disc's playlist table as it does when the feature starts.
 */
public class LanguageRulesTest {

	/** A controller over the disc's table for a player with these audio, subtitle and menu languages. */
	private static WBController controller(String audio, String subtitle, String menu) {
		RegisterAccess.getInstance().setPSR(16, LocationFactory.toCode(audio));
		RegisterAccess.getInstance().setPSR(17, LocationFactory.toCode(subtitle));
		RegisterAccess.getInstance().setPSR(18, LocationFactory.toCode(menu));
		WBController controller = new WBController(new title.SpeedRacerXletUHD01(), TrackTable.playlists);
		controller.initPlaylists();
		return controller;
	}

	/** Applies the settings to the feature and returns its {audio, subtitle, shown (1/0)}. */
	private static int[] featureStreams(String audio, String subtitle) {
		WBController controller = controller(audio, subtitle, "eng");
		controller.prepareAllTitles();
		StreamState feature = controller.getCurrentStreamState();
		return new int[] {feature.getAudioStream(), feature.getSubtitleStream(), feature.isShowingSubtitles() ? 1 : 0};
	}

	private static void assertStreams(String what, int[] expected, int[] actual) {
		assertEquals(what + ": audio", expected[0], actual[0]);
		assertEquals(what + ": subtitle", expected[1], actual[1]);
		assertEquals(what + ": shown", expected[2], actual[2]);
	}

	@Test
	public void featureStreamsFollowThePlayerLanguages() {
		// feature audio eng, fre, ger, eng commentary; subtitles eng, fre, ger, spa, fre forced (PRIMARY)
		assertStreams("eng", new int[] {1, 1, 0}, featureStreams("eng", "eng"));
		// the audio language's own (forced) subtitle stream comes before the subtitle setting
		assertStreams("fre", new int[] {2, 5, 0}, featureStreams("fre", "fre"));
		// no subtitle stream of the audio language: the subtitle setting decides
		assertStreams("ger audio, fre subtitles", new int[] {3, 2, 0}, featureStreams("ger", "fre"));
		// a language the disc lacks falls back to the default streams
		assertStreams("ita", new int[] {1, 1, 0}, featureStreams("ita", "ita"));
		// SPECIAL audio: default audio with the SPECIAL subtitles shown
		assertStreams("spa", new int[] {1, 4, 1}, featureStreams("spa", "eng"));
	}

	/** An extra (English audio and subtitles) started after the feature's streams were chosen. */
	private static int[] extraStreams(String audio, String subtitle) {
		WBController controller = controller(audio, subtitle, "eng");
		controller.prepareAllTitles();
		((MenuScene) controller.getXlet()).player = controller;
		// streams being synced: the stored per-playlist streams are skipped, the choice is made by language
		controller.getXlet().setSelectionActive(true);
		MenuItem extra = controller.getStateAt(202);
		new VamPlaylistListener(controller.getXlet()).setVamStreams(extra);
		return new int[] {extra.getAudioStream(), extra.getSubtitleStream(), extra.isShowingSubtitles() ? 1 : 0};
	}

	@Test
	public void extrasTakeTheDefaultStreamsAndShowSubtitlesForSpecial() {
		assertStreams("ger", new int[] {1, 1, 0}, extraStreams("ger", "ger"));
		assertStreams("ger audio, SPECIAL subtitles", new int[] {1, 1, 1}, extraStreams("ger", "spa"));
	}

	@Test
	public void menuBookFollowsTheAudioLanguageElseDefaultOrFallback() {
		assertSame(ControlId.PRIMARY, controller("fre", "ger", "ger").getMenuLanguage());
		assertSame(ControlId.SECONDARY, controller("deu", "eng", "eng").getMenuLanguage());
		// an audio language the disc does not know counts as DEFAULT ...
		assertSame(ControlId.DEFAULT, controller("jpn", "jpn", "enm").getMenuLanguage());
		// ... unless none of the player's languages is English
		assertSame(ControlId.FALLBACK, controller("jpn", "ger", "fre").getMenuLanguage());
	}

	@Test
	public void registerCodesResolveToTheirBaseLanguage() {
		assertEquals(0x656E67, LocationFactory.toCode("eng"));
		assertSame(ControlId.PRIMARY, LanguageResolver.resolve(LocationFactory.toCode("fre")));
		assertSame(ControlId.SECONDARY, LanguageResolver.resolve(LocationFactory.toCode("gsw")));
		assertSame(ControlId.DEFAULT, LanguageResolver.resolve(LocationFactory.toCode("ang")));
		assertSame(ControlId.DEFAULT, LanguageResolver.resolve(LocationFactory.toCode("xyz")));
		assertSame(ControlId.DEFAULT, LanguageResolver.resolve(0xFFFFFF));
	}
}
