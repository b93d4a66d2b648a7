// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.locator;

public class InvalidLocatorException extends Exception
{
	public InvalidLocatorException(Locator locator, String reason)
	{
		super(locator.toExternalForm() + ": " + reason);
	}
}
