// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.service.selection;

import javax.tv.locator.Locator;

public class InvalidServiceComponentException extends Exception
{
	public InvalidServiceComponentException(Locator component, String reason)
	{
		super(component.toExternalForm() + ": " + reason);
	}
}
