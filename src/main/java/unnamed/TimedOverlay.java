package unnamed;

import java.awt.event.KeyEvent;

//on-screen overlay that hides itself after a timeout
public class TimedOverlay extends Button2 implements Tickable {
    public TimedOverlay(BaseMenuXlet owner, Style style, String label, String description) {
        super(owner, null, style, label, description);
    }

    public void onSelect(int i) {
        clearHighlight();
        getCursor().setIndicator(i);
        restartTimer();
    }

    /**
     * The owner is disabled only if no other node has become active. The timer is always
     * unregistered.
     */
    public void onHide() {
        if(!((MenuScene)owner).hasActiveNode()) {
            owner.setEnabled(false);
        }

        getCursor().fadeIn();
        ((Timer)owner).unregister(this);
    }

    public void onKeyPressed(KeyEvent k) {
        restartTimer();
    }

    public void onTick() {
        if(((MenuScene)owner).getActiveNode() != this) {
            return;
        }

        // At any speed other than 0 or 1 the overlay stays up by restarting its timer, instead of
        // restoring focus.
        if((Bluray.getSpeed() != 0.0F) && (Bluray.getSpeed() != 1.0F)) {
            restartTimer();
            return;
        }

        ((MenuScene)owner).restoreFocus();
    }

    /**
     * Unregistering first keeps at most one pending 3000 registration for this overlay.
     */
    public void restartTimer() {
        ((Timer)owner).unregister(this);
        ((Timer)owner).register(3000L, this);
    }
}
