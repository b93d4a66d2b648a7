package unnamed;

/**
 * The second player of the scene (a player that runs beside the controller); current is set while
 * one runs.
 */
public class Player2 {
	public static Player2 current;

	/** True while this player is the current one */
	public boolean isActive() {
		return current == this;
	}
}
