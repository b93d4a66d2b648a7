package unnamed;

/**
 * A subtitle stream of a playlist (DataNode.getSubtitleStreams()): a track with its placement on screen.
 * Its group is the sequence (node level) it belongs to.
 */
public class Stream extends Track
{
	protected Placement placement;

	public Stream(int number, ControlId language, TrackType type, Placement placement, int sequence)
	{
		super(number, language, type, sequence);
		this.placement = placement;
	}

	public Placement getPlacement()
	{
		return placement;
	}
}
