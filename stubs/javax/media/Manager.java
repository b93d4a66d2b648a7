// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

import java.io.IOException;

public final class Manager
{
	/** The player's playlist player for "bd://PLAYLIST:nnnnn" (played in the current title's context). */
	public static Player createPlayer(MediaLocator sourceLocator) throws IOException, NoPlayerException
	{
		return standin.Player.createPlaylistPlayer(sourceLocator.toExternalForm());
	}
}
