package unnamed;

/**
 * An audio stream of a playlist (DataNode.getAudioStreams()).
 */
public class CodingTypeSegment extends Track
{
	public CodingTypeSegment(int number, ControlId language, TrackType type)
	{
		super(number, language, type, 0);
	}
}
