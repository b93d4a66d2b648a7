// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class EndOfMediaEvent extends StopEvent
{
	public EndOfMediaEvent(Controller from, int previous, int current, int target, Time mediaTime)
	{
		super(from, previous, current, target, mediaTime);
	}
}
