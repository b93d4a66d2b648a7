package unnamed;

/**
 * A menu button that plays the controller's playlist item with the given id. With returnToMenu
 * the menu stays the bookmark that playback returns to; without, it is taken down first.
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
            ((MenuScene)xlet).clearActiveNode();
        }
        ((MenuScene)xlet).selectStream(id);
    }
}
