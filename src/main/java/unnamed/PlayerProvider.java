package unnamed;

/**
 * Makes and disposes of the players that the menu plays playlists with.
 */
public interface PlayerProvider {
}
