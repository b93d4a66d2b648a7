/*
 * Creates JMF players from a media locator or from the xlet's service context, closes them, and
 * reports each creation and destruction to an optional listener.
 */
package unnamed;

import framework.PlayerFactoryListener;

import java.io.IOException;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

public class PlayerFactory implements PlayerProvider
{
	private PlayerFactoryListener listener;

	public PlayerFactory(PlayerFactoryListener listener)
	{
		this.listener = listener;
	}

	public Player createPlayer(MediaLocator source) throws IOException, NoPlayerException
	{
		Player player = Manager.createPlayer(source);
		notifyCreated(player);

		return player;
	}

	public Player createPlayerFromContext(XletContext context) throws ServiceContextException
	{
		Player player = Bluray.getServiceContextPlayer(context);
		notifyCreated(player);

		return player;
	}

	public void destroyPlayer(Player player)
	{
		// The listener hears of destruction before close, while the player is still open.
		notifyDestroyed(player);
		player.close();
	}

	protected void notifyCreated(Player player)
	{
		// A null listener is allowed; notifications are then skipped.
		if(listener != null)
			listener.onPlayerCreated(player);
	}

	protected void notifyDestroyed(Player player)
	{
		if(listener != null)
			listener.onPlayerDestroyed(player);
	}
}
