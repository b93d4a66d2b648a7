// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.davic.net;

public class Locator implements javax.tv.locator.Locator
{
	protected String url;

	public Locator(String url)
	{
		this.url = url;
	}

	public String toExternalForm()
	{
		return url;
	}
}
