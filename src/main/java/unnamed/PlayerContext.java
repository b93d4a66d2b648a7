package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * What the player is playing for a scene: the feature title being handled and the playlist item
 * whose playlist the player plays (PSR 6).
 */
public class PlayerContext {
	protected MenuScene scene;
	protected MenuItem currentNode;

	public PlayerContext(MenuScene scene) {
		this.scene = scene;
	}

	public MenuScene getScene() {
		return scene;
	}

	/** The index of the feature title being handled */
	public int getCurrentIndex() {
		return PlaybackState.getInstance().getTitle();
	}

	/** The item of the playlist the player plays, as of the last refresh */
	public MenuItem getCurrentNode() {
		if (currentNode == null) {
			refresh();
		}
		return currentNode;
	}

	/** Read the playing playlist from the player */
	public void refresh() {
		if (scene.getPlayer() != null) {
			currentNode = scene.getPlayer().getStateAt(RegisterAccess.getInstance().getPSR(6));
		}
	}
}
