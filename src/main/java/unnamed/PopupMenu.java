package unnamed;

import java.awt.event.KeyEvent;

/**
 * The main menu, which also pops up over the feature. While the feature (a MainItem) has the keys
 * it shows the timeline overlay with it and hides itself after the overlay timeout, which starts
 * when it shows and restarts on every key; over the menu background the controller's main menu
 * timeout applies instead.
 */
public class PopupMenu extends TimedOverlay {
    public PopupMenu(BaseMenuXlet xlet, MenuLayout layout, String inEffect, String outEffect) {
        super(xlet, null, inEffect, outEffect);
        layouts = new MenuLayout[] {layout};
    }

    /** A key restarts the timeout and then moves the focus as on every menu. */
    public void onKeyPressed(KeyEvent event) {
        super.onKeyPressed(event);
        handleKey(event);
    }

    /** Over the feature the timeline overlay shows with the menu. */
    public void onActivate() {
        super.onActivate();
        restartTimer();
        if(isOverFeature() && xlet.getTimeline() != null) {
            xlet.getTimeline().show();
        }
    }

    public void onDeactivate() {
        super.onDeactivate();
        if(xlet.getTimeline() != null) {
            xlet.getTimeline().hide();
        }
    }

    public void restartTimer() {
        if(isOverFeature()) {
            super.restartTimer();
        }
    }

    /** Whether the feature (a MainItem) has the keys, so the menu lies over it. */
    private boolean isOverFeature() {
        return xlet.getKeyHandler() instanceof MainItem;
    }

    public void open() {
        xlet.setActiveNode(this);
    }

    public void close() {
        if(xlet.getActiveNode() == this) {
            xlet.setActiveNode(null);
        }
        onHide();
    }
}
