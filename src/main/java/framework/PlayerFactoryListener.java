package framework;

import javax.media.Player;

/**
 * Told by a player factory about each player it creates and destroys.
 */
public interface PlayerFactoryListener {

	public void onPlayerCreated(Player player);

	public void onPlayerDestroyed(Player player);
}
