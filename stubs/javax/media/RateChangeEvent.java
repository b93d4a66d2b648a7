// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class RateChangeEvent extends ControllerEvent
{
	private float rate;

	public RateChangeEvent(Controller from, float newRate)
	{
		super(from);
		rate = newRate;
	}

	public float getRate()
	{
		return rate;
	}
}
