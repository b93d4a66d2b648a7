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
     * Requires the scene's player to be a WBController.
     */
    public void play() {
        ((WBController)((MenuScene)player).getPlayer()).startPlaylist(1, 8, getStartTime());
    }
}
