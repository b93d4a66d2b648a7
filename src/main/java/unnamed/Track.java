package unnamed;

/**
 * One stream of a playlist as the playlist table lists it: its stream number in the player, its
 * language, its kind and the group it belongs to.
 */
public class Track
{
	protected int number;
	protected ControlId language;
	protected TrackType type;
	protected int groupId;

	public Track(int number, ControlId language, TrackType type, int groupId)
	{
		this.number = number;
		this.language = language;
		this.type = type;
		this.groupId = groupId;
	}

	/** The stream number in the player (1-based). */
	public int getNumber()
	{
		return number;
	}

	public ControlId getLanguage()
	{
		return language;
	}

	public TrackType getType()
	{
		return type;
	}

	public int getGroupId()
	{
		return groupId;
	}
}
