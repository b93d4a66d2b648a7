package unnamed;

/**
 * The disc's playlist table: one node per playlist file (BDMV/PLAYLIST/nnnnn.mpls) with its kind,
 * language and streams. The node id is the playlist number; the kinds are the ones the controller
 * builds its items and chains from (2 menu background, 117 top-menu warning card, 103 trailer,
 * 118 feature warning card, 109 resume menu background, 1 feature, 9 extras intro, 112 and 104 to 107
 * extras). The extras are numbered as the extras menu's buttons (201 to 206) select them.
 */
public class TrackTable {
	private static final CodingTypeSegment[] ENGLISH_AUDIO = {
		new CodingTypeSegment(1, ControlId.DEFAULT, TrackType.normal)
	};

	private static final Stream[] ENGLISH_SUBTITLES = {
		new Stream(1, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD, 0)
	};

	/** Warning cards carry their text as subtitles in each menu language */
	private static final Stream[] CARD_SUBTITLES = {
		new Stream(1, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD, 0),
		new Stream(2, ControlId.PRIMARY, TrackType.normal, Placement.STANDARD, 0),
		new Stream(3, ControlId.SECONDARY, TrackType.normal, Placement.STANDARD, 0)
	};

	private static final CodingTypeSegment[] FEATURE_AUDIO = {
		new CodingTypeSegment(1, ControlId.DEFAULT, TrackType.normal),
		new CodingTypeSegment(2, ControlId.PRIMARY, TrackType.normal),
		new CodingTypeSegment(3, ControlId.SECONDARY, TrackType.normal),
		new CodingTypeSegment(4, ControlId.DEFAULT, TrackType.commentary)
	};

	/** The feature's subtitles; stream 5 holds the forced French subtitles only */
	private static final Stream[] FEATURE_SUBTITLES = {
		new Stream(1, ControlId.DEFAULT, TrackType.normal, Placement.STANDARD, 0),
		new Stream(2, ControlId.PRIMARY, TrackType.normal, Placement.STANDARD, 0),
		new Stream(3, ControlId.SECONDARY, TrackType.normal, Placement.STANDARD, 0),
		new Stream(4, ControlId.SPECIAL, TrackType.normal, Placement.STANDARD, 0),
		new Stream(5, ControlId.PRIMARY, TrackType.normal, Placement.PRIMARY, 0)
	};

	public static DataNode[] playlists = {
		new DataNode(1, (byte) 2, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, DataNode.EMPTY_SUBTITLE_STREAMS),
		new DataNode(2, (byte) 117, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, CARD_SUBTITLES),
		new DataNode(3, (byte) 103, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, DataNode.EMPTY_SUBTITLE_STREAMS),
		new DataNode(4, (byte) 118, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, CARD_SUBTITLES),
		new DataNode(5, (byte) 109, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, DataNode.EMPTY_SUBTITLE_STREAMS),
		new DataNode(10, (byte) 1, MediaType.TERMINAL, 0L, ControlId.DEFAULT, FEATURE_AUDIO, FEATURE_SUBTITLES),
		new DataNode(201, (byte) 9, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, DataNode.EMPTY_SUBTITLE_STREAMS),
		new DataNode(202, (byte) 112, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, ENGLISH_SUBTITLES),
		new DataNode(203, (byte) 105, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, ENGLISH_SUBTITLES),
		new DataNode(204, (byte) 106, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, ENGLISH_SUBTITLES),
		new DataNode(205, (byte) 107, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, ENGLISH_SUBTITLES),
		new DataNode(206, (byte) 104, MediaType.STANDARD, 0L, ControlId.DEFAULT, ENGLISH_AUDIO, ENGLISH_SUBTITLES)
	};
}
