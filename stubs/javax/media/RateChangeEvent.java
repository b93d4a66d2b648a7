// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class RateChangeEvent extends ControllerEvent
{
	public RateChangeEvent(Controller from, float newRate)
	{
		super(from);
	}
}
