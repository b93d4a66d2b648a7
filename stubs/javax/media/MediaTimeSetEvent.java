// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class MediaTimeSetEvent extends ControllerEvent
{
	public MediaTimeSetEvent(Controller from, Time newMediaTime)
	{
		super(from);
	}
}
