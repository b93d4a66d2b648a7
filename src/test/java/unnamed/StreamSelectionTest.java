package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import title.SpeedRacerXletUHD01;

/** The rules the audio and subtitle choices rest on: the track kind carried to a new stream, the disc menu action. */
public class StreamSelectionTest {

	private static CodingTypeSegment audio(int number, ControlId language, TrackType type) {
		return new CodingTypeSegment(number, language, type);
	}

	private static Stream sub(int number, ControlId language, TrackType type, Placement placement) {
		return new Stream(number, language, type, placement, 0);
	}

	/** A selector over a controller whose feature (playlist 10) has the given tracks, switching to playlist 20. */
	private static StreamSelector selector(CodingTypeSegment[] featureAudio, Stream[] featureSubs, CodingTypeSegment[] audio, Stream[] subs) {
		SpeedRacerXletUHD01 xlet = new SpeedRacerXletUHD01();
		WBController controller = new WBController(xlet, new DataNode[] {
			new DataNode(10, (byte) 1, MediaType.STANDARD, 0, ControlId.DEFAULT, featureAudio, featureSubs),
			new DataNode(20, (byte) 9, MediaType.STANDARD, 0, ControlId.DEFAULT, audio, subs)
		});
		((MenuScene) xlet).player = controller;
		controller.resumeHandler = new VamPlaylistListener(xlet);
		StreamSelector selector = new StreamSelector();
		selector.player = xlet;
		selector.current = controller.getStateAt(20);
		controller.getCurrentItem().setStreams(1, 1, false);
		controller.getCurrentItem().selectSubTrack(1);
		selector.current.setCurrentIndex(1);
		return selector;
	}

	@Test
	public void theTitlesTrackKindIsCarriedToTheNewStream() {
		// PRIMARY: the first primary track, and the overlay subtitles of its language when the
		// feature's subtitles were an overlay.
		StreamSelector s = selector(
				new CodingTypeSegment[] {audio(1, ControlId.DEFAULT, TrackType.PRIMARY)},
				new Stream[] {sub(1, ControlId.DEFAULT, TrackType.normal, Placement.OVERLAY)},
				new CodingTypeSegment[] {audio(1, ControlId.PRIMARY, TrackType.SECONDARY), audio(2, ControlId.SECONDARY, TrackType.PRIMARY)},
				new Stream[] {sub(1, ControlId.PRIMARY, TrackType.normal, Placement.STANDARD), sub(2, ControlId.SECONDARY, TrackType.normal, Placement.OVERLAY)});
		s.updateTrackSelection();
		assertEquals(2, s.current.getCurrentIndex());
		assertEquals(2, s.current.getAudioStream());
		assertEquals(2, s.current.getSubtitleStream());
		assertTrue(s.current.isShowingSubtitles());

		// SUB_PICTURE: the sub-picture track and the first sub-picture subtitles of its group.
		s = selector(
				new CodingTypeSegment[] {audio(1, ControlId.DEFAULT, TrackType.SUB_PICTURE)},
				new Stream[] {sub(1, ControlId.DEFAULT, TrackType.SUB_PICTURE, Placement.STANDARD)},
				new CodingTypeSegment[] {audio(1, ControlId.DEFAULT, TrackType.normal), audio(2, ControlId.PRIMARY, TrackType.SUB_PICTURE)},
				new Stream[] {sub(1, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD), sub(2, ControlId.PRIMARY, TrackType.SUB_PICTURE, Placement.STANDARD)});
		s.updateTrackSelection();
		assertEquals(2, s.current.getAudioStream());
		assertEquals(2, s.current.getSubtitleStream());
		assertTrue(s.current.isShowingSubtitles());

		// SECONDARY with subtitles off: the overlay subtitles of the track's language are shown.
		s = selector(
				new CodingTypeSegment[] {audio(1, ControlId.DEFAULT, TrackType.normal)},
				new Stream[] {sub(1, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD)},
				new CodingTypeSegment[] {audio(1, ControlId.PRIMARY, TrackType.SECONDARY)},
				new Stream[] {sub(1, ControlId.SECONDARY, TrackType.normal, Placement.OVERLAY), sub(2, ControlId.PRIMARY, TrackType.normal, Placement.OVERLAY)});
		s.updateTrackSelection();
		assertEquals(2, s.current.getSubtitleStream());
		assertTrue(s.current.isShowingSubtitles());
	}

	@Test
	public void discMenuActionOverTheShownMenu() throws Exception {
		DiscSession disc = new DiscSession();
		try {
			disc.start();
			// Over the shown menu with nothing pending, the disc menu action sets the highlight and
			// returns to the menu.
			RegisterState.setHighlight(false);
			new DiscMenuAction(DiscSession.xlet()).performAction();
			assertTrue(RegisterState.isHighlight());
			DiscSession.waitUntil("the main menu", 30000, new DiscSession.Condition() {
				public boolean holds() {
					return DiscSession.xlet().isShowingMenu();
				}
			});
		} finally {
			disc.stop();
		}
	}
}
