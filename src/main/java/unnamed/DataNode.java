/*
 * Holds one node's id, kind byte, depth, media type, offset, language, audio and subtitle streams,
 * child nodes and extra longs in final fields, plus one mutable state byte. The shorter
 * constructors chain into the full one, filling depth 0, no children and no extras from the shared
 * empty arrays. Clip and in time are not stored here but looked up in WBController.trackInfoTable
 * by the node id.
 */
package unnamed;

public class DataNode {
	/**
	 * Zero-length arrays can't be modified, so one instance of each can be shared by every node as
	 * a default.
	 */
	public static final CodingTypeSegment[] EMPTY_AUDIO_STREAMS = new CodingTypeSegment[0];
	
	public static final Stream[] EMPTY_SUBTITLE_STREAMS = new Stream[0];

	public static final DataNode[] EMPTY_CHILDREN = new DataNode[0];

	public static final long[] EMPTY_LONGS = new long[0];

	private final int nodeId;
	
	private final byte nodeKind;
	
	private final int depth;
	
	private final MediaType mediaType;
	
	private final long offset;
	
	private final ControlId language;
	
	private final CodingTypeSegment[] audioStreams;
	
	private final Stream[] subtitleStreams;
	
	private final DataNode[] children;
	
	private final long[] extras;

	/**
	 * Starts at 1 in every constructor; isEnabled treats only 0 as disabled.
	 */
	private byte state;
	
	public DataNode(
			int nodeId,
			byte nodeKind,
			MediaType mediaType,
			long offset,
			ControlId language,
			CodingTypeSegment[] audioStreams,
			Stream[] subtitleStreams)
	{
		// Delegates with depth 0 and no children.
		this(
				nodeId,
				nodeKind,
				0,
				mediaType,
				offset,
				language,
				audioStreams,
				subtitleStreams,
				EMPTY_CHILDREN);
	}
	

	public DataNode(
			int nodeId,
			byte nodeKind,
			int depth,
			MediaType mediaType,
			long offset,
			ControlId language,
			CodingTypeSegment[] audioStreams,
			Stream[] subtitleStreams,
			DataNode[] children)
	{
		// Delegates with no extras.
		this(
				nodeId,
				nodeKind,
				depth,
				mediaType,
				offset,
				language,
				audioStreams,
				subtitleStreams,
				children,
				EMPTY_LONGS);
	}
	
	
	public DataNode(
			int nodeId,
			byte nodeKind,
			int depth,
			MediaType mediaType,
			long offset,
			ControlId language,
			CodingTypeSegment[] audioStreams,
			Stream[] subtitleStreams,
			DataNode[] children,
			long[] extras)
	{
		this.state = (byte)1;
		this.nodeId = nodeId;
		this.nodeKind = nodeKind;
		this.depth = depth;
		this.mediaType = mediaType;
		this.offset = offset;
		this.language = language;
		this.audioStreams = audioStreams;
		this.subtitleStreams = subtitleStreams;
		this.children = children;
		this.extras = extras;
	}
	
	
	public int getNodeId() {
		return nodeId;
	}
	
	
	public byte getNodeKind(){
		return nodeKind;
	}
	
	
	public int getDepth() {
		return depth;
	}
	
	
	/**
	 * Requires a non-null media type, because equals is called on the field itself.
	 */
	public boolean isTerminal() {
		return mediaType.equals(MediaType.TERMINAL);
	}
	
	
	public MediaType getMediaType() {
		return mediaType;
	}
	
	
	public ControlId getLanguage() {
		return language;
	}
	
	
	public CodingTypeSegment[] getAudioStreams(){
		return audioStreams;
	}
	
	
	public Stream[] getSubtitleStreams(){
		return subtitleStreams;
	}
	
	
	public DataNode[] getChildren() {
		return children;
	}
	
	
	public void setState(byte state) {
		this.state = state;
	}

	/** True for the feature (kind 1), the interactive playlists (kinds 3 and 110) and the resume menu background (109), which shows the menu */
	public boolean isInteractive() {
		return nodeKind == 1 || nodeKind == 3 || nodeKind == 110 || nodeKind == 109;
	}

	/** False once the node's state is set to 0 */
	public boolean isEnabled() {
		return state != 0;
	}

	/** The clip of the playlist's first play item, as the disc's playlist file names it */
	public Object getClip() {
		return getTrackInfo().clip;
	}

	/** The in time of the playlist's first play item */
	public Object getInTime() {
		return getTrackInfo().inTime;
	}

	/**
	 * getClip and getInTime both read from this lookup, so both need an entry for this node id.
	 */
	private TrackInfo getTrackInfo() {
		return (TrackInfo) WBController.trackInfoTable.get(new Integer(nodeId));
	}
	
}
