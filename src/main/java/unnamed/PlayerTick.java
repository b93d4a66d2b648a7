/*
 * Timer callback that refreshes the player context whenever its scene has no active node.
 */
package unnamed;

class PlayerTick implements Tickable {
    private final PlayerContext context;

    PlayerTick(PlayerContext context) {
        this.context = context;
    }

    public void onTimerFired() {
        if(!context.getScene().hasActiveNode()) {
            context.refresh();
        }
    }
}
