package unnamed;

public class StatusScreen extends MenuItem {
    protected BaseMenuXlet player;

    public StatusScreen(MenuScene owner, DataNode node) {
        super(owner, node);
        player = (BaseMenuXlet)owner;
    }

    /**
     * The active node is released before the base dismiss runs.
     */
    public void onDismiss() {
        player.releaseActiveNode();
        super.onDismiss();
    }

    /**
     * The menu background starts: the menu goes back to the position saved before the last
     * playlist (WBController.pushState).
     */
    public void onEnter() {
        super.onEnter();
        if (this == player.getPlaybackManager().getMenuBackgroundItem()) {
            player.addListener(this);
        }
    }

    /**
     * Requires the scene's player to be a WBController.
     */
    public void play() {
        ((WBController)player.getPlayer()).startPlaylist(1, 8, getStartTime());
    }
}
