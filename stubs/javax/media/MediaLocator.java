// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class MediaLocator
{
	private String locator;

	public MediaLocator(String locatorString)
	{
		locator = locatorString;
	}

	public String toExternalForm()
	{
		return locator;
	}
}
