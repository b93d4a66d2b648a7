package unnamed;

import java.awt.event.KeyEvent;

/**
 * The main menu, which also pops up over the feature. While the feature (a MainItem) has the keys
 * it hides itself after the overlay timeout, which starts when it shows and restarts on every key;
 * over the menu background the controller's main menu timeout applies instead.
 */
public class PopupMenu extends TimedOverlay {
    public PopupMenu(BaseMenuXlet xlet, MenuLayout layout, String inEffect, String outEffect) {
        super(xlet, null, inEffect, outEffect);
        captions = new MenuLayout[] {layout};
    }

    /** A key restarts the timeout and then moves the focus as on every menu. */
    public void onKeyPressed(KeyEvent event) {
        super.onKeyPressed(event);
        handleKey(event);
    }

    public void onActivate() {
        super.onActivate();
        restartTimer();
    }

    public void restartTimer() {
        if(((MenuScene)xlet).getKeyHandler() instanceof MainItem) {
            super.restartTimer();
        }
    }

    public void open() {
        ((MenuScene)xlet).setActiveNode(this);
    }

    public void close() {
        if(((MenuScene)xlet).getActiveNode() == this) {
            ((MenuScene)xlet).setActiveNode(null);
        }
        onHide();
    }
}
