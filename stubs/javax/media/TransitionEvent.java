// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

/** A change of the controller's state: previous, current and target state (100..600). */
public class TransitionEvent extends ControllerEvent
{
	public TransitionEvent(Controller from, int previous, int current, int target)
	{
		super(from);
	}
}
