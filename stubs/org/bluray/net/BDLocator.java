// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.net;

import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;

/** "bd://<title>", "bd://PLAYLIST:<5 digits>" or "bd://<title>.PLAYLIST:<5 digits>" (numbers decimal). */
public class BDLocator extends Locator
{
	private int titleNumber = -1;
	private int playListId = -1;

	public BDLocator(String url) throws InvalidLocatorException
	{
		super(url);
		if (url == null || !url.startsWith("bd://"))
			throw new InvalidLocatorException(url);
		String[] parts = url.substring(5).split("\\.");
		try
		{
			for (int i = 0; i < parts.length; i++)
			{
				if (parts[i].startsWith("PLAYLIST:"))
					playListId = Integer.parseInt(parts[i].substring(9));
				else if (parts[i].length() > 0)
					titleNumber = Integer.parseInt(parts[i]);
			}
		}
		catch (NumberFormatException e)
		{
			throw new InvalidLocatorException(url);
		}
	}

	public int getTitleNumber()
	{
		return titleNumber;
	}

	public int getPlayListId()
	{
		return playListId;
	}
}
