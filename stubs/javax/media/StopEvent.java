// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class StopEvent extends TransitionEvent
{
	public StopEvent(Controller from, int previous, int current, int target, Time mediaTime)
	{
		super(from, previous, current, target);
	}
}
