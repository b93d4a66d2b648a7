package unnamed;

/**
 * A menu button that plays the controller's playlist item with the given id, with the menu taken
 * down while it plays. With returnToMenu the menu is kept as the bookmark that playback returns to
 * (playPlaylist saves the active node) before it is taken down; without, it is taken down first.
 */
public class DelayedEffect implements TrackSelector {
    protected BaseMenuXlet xlet;
    protected int id;
    protected boolean returnToMenu;

    public DelayedEffect(BaseMenuXlet xlet, int id, boolean returnToMenu) {
        this.xlet = xlet;
        this.id = id;
        this.returnToMenu = returnToMenu;
    }

    public void performAction() {
        if(!returnToMenu) {
            xlet.clearActiveNode();
        }
        xlet.playPlaylist(id);
        if(returnToMenu) {
            xlet.clearActiveNode();
        }
    }
}
