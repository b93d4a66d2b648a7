package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 * Makes and disposes of the players that the menu plays playlists with.
 */
public interface PlayerProvider {

	public Player createPlayer(MediaLocator source) throws IOException, NoPlayerException;

	public Player createPlayerFromContext(XletContext context) throws ServiceContextException;

	public void destroyPlayer(Player player);
}
