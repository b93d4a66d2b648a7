/*
 * Overlay menu that hands focus back through xlet.restoreFocus() 3 s after the last selection or
 * key press. While playback runs at a speed other than paused or normal, the timeout is pushed
 * back instead. Hiding disables the xlet when no node is active, resets the cursor fade and
 * cancels any pending timeout.
 */
package unnamed;

import java.awt.event.KeyEvent;

//on-screen overlay that hides itself after a timeout
public class TimedOverlay extends LayoutMenu implements Tickable {
    public TimedOverlay(BaseMenuXlet owner, Style style, String inEffect, String outEffect) {
        super(owner, null, style, inEffect, outEffect);
    }

    /**
     * Moves the highlight to the chosen indicator and gives the user a fresh 3 s.
     */
    public void onSelect(int i) {
        clearHighlight();
        getCursor().highlightIndicator(i);
        restartTimer();
    }

    public void onHide() {
        // The xlet is disabled only if no other node has become active.
        if(!xlet.hasActiveNode()) {
            xlet.setEnabled(false);
        }

        getCursor().fadeIn(0);
        // Cancels the pending timeout so a hidden overlay does not act on it.
        xlet.cancel(this);
    }

    public void onKeyPressed(KeyEvent k) {
        // Any key press restarts the countdown.
        restartTimer();
    }

    public void onTimerFired() {
        // A timeout that arrives after another node took over is ignored.
        if(xlet.getActiveNode() != this) {
            return;
        }

        // Speeds other than 0 (paused) and 1 (normal) keep the overlay up by rescheduling.
        if((Bluray.getSpeed() != 0.0F) && (Bluray.getSpeed() != 1.0F)) {
            restartTimer();
            return;
        }

        xlet.restoreFocus();
    }

    /**
     * Unregistering first keeps at most one pending timeout for this overlay.
     */
    public void restartTimer() {
        xlet.cancel(this);
        // 3000 ms from now.
        xlet.schedule(3000L, this);
    }
}
