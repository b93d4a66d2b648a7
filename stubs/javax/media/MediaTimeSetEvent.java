// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class MediaTimeSetEvent extends ControllerEvent
{
	private Time mediaTime;

	public MediaTimeSetEvent(Controller from, Time newMediaTime)
	{
		super(from);
		mediaTime = newMediaTime;
	}

	public Time getMediaTime()
	{
		return mediaTime;
	}
}
