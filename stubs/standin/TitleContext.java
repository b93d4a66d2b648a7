// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.io.File;
import java.io.IOException;

import javax.media.NoPlayerException;
import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContext;

import org.bluray.net.BDLocator;

/** The player's title context: selects titles and playlists and holds the title's one playlist player. */
class TitleContext implements ServiceContext
{
	private final File disc;
	private PlaylistPlayer player;

	TitleContext(File disc)
	{
		this.disc = disc;
	}

	/** "bd://N" changes to title N (on the navigation thread); "bd://PLAYLIST:nnnnn" plays that playlist in this title. */
	public void select(Locator[] components) throws InvalidLocatorException
	{
		BDLocator l = locator(components[0]);
		if (l.getTitleNumber() >= 0)
		{
			if (!Player.selectTitle(l.getTitleNumber()))
				throw new InvalidLocatorException(components[0], "no title " + l.getTitleNumber());
		}
		else if (l.getPlayListId() >= 0)
		{
			try
			{
				load(l.getPlayListId()).start();
			}
			catch (NoPlayerException e)
			{
				throw new InvalidLocatorException(components[0], e.getMessage());
			}
		}
		else
			throw new InvalidLocatorException(components[0], "neither title nor playlist");
	}

	public ServiceContentHandler[] getServiceContentHandlers()
	{
		return new ServiceContentHandler[] { player() };
	}

	/** The title's player; a new one once the last was closed. */
	synchronized PlaylistPlayer player()
	{
		if (player == null || player.isClosed())
			player = new PlaylistPlayer();
		return player;
	}

	/** Loads BDMV/PLAYLIST/nnnnn.mpls into the title's player. */
	PlaylistPlayer load(int id) throws NoPlayerException
	{
		File f = new File(disc, "BDMV" + File.separator + "PLAYLIST" + File.separator + new java.text.DecimalFormat("00000").format(id) + ".mpls");
		try
		{
			PlaylistPlayer p = player();
			p.load(new Mpls(id, f));
			return p;
		}
		catch (IOException e)
		{
			throw new NoPlayerException(f + ": " + e);
		}
	}

	/** The title's player if it has one, else null. */
	synchronized PlaylistPlayer current()
	{
		return player;
	}

	/** Title change: the title's playback ends. */
	synchronized void endTitle()
	{
		if (player != null)
			player.close();
		player = null;
	}

	static BDLocator locator(Locator l) throws InvalidLocatorException
	{
		try
		{
			return l instanceof BDLocator ? (BDLocator)l : new BDLocator(l.toExternalForm());
		}
		catch (org.davic.net.InvalidLocatorException e)
		{
			throw new InvalidLocatorException(l, "not a disc locator");
		}
	}
}
