// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

import java.util.EventObject;

public class ControllerEvent extends EventObject
{
	public ControllerEvent(Controller from)
	{
		super(from);
	}
}
