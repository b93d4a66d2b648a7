// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class StartEvent extends TransitionEvent
{
	public StartEvent(Controller from, int previous, int current, int target, Time mediaTime, Time timeBaseTime)
	{
		super(from, previous, current, target);
	}
}
