package unnamed;

import java.awt.event.KeyEvent;

/**
 * Base of every menu: the xlet it belongs to, its parent menu, its buttons and the focused
 * button, and the remote's keys: Left/Up move the focus back, Right/Down forward, Enter chooses.
 */
public abstract class Menu {
    protected BaseMenuXlet xlet;
    protected Menu parent;
    protected int selection;

    protected Menu() {
    }

    protected Menu(BaseMenuXlet xlet, Menu parent) {
        this.xlet = xlet;
        this.parent = parent;
    }

    public abstract int getButtonCount();

    /** The focused button; also the position the menu is shown at. */
    public int getSelection() {
        return selection;
    }

    /** The menu this one returns to, or null for a top menu. */
    public Menu getParent() {
        return parent;
    }

    /** Opens the menu with the focus on the button at index. */
    public void open(int index) {
        selectButton(index);
    }

    /** Called when the menu becomes the active node. */
    public void onActivate() {
    }

    /** Called when the menu stops being the active node; the menu hides itself there. */
    public void onDeactivate() {
    }

    /** Moves the focus to the button at index; an index outside the buttons is ignored. */
    public void selectButton(int index) {
        if(index < 0 || index >= getButtonCount()) {
            return;
        }
        changeFocus(index);
    }

    /** Moves the focus to index and shows it. */
    protected void changeFocus(int index) {
        selection = index;
    }

    /** Chooses the button at index. */
    protected abstract void choose(int index);

    protected void moveBack() {
        selectButton(selection - 1);
    }

    protected void moveForward() {
        selectButton(selection + 1);
    }

    public void onKeyPressed(KeyEvent event) {
        handleKey(event);
    }

    /** Moves the focus or chooses for the arrow keys and Enter, and consumes them. */
    protected void handleKey(KeyEvent event) {
        switch(event.getKeyCode()) {
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
                moveBack();
                break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
                moveForward();
                break;
            case KeyEvent.VK_ENTER:
                choose(selection);
                break;
            default:
                return;
        }
        event.consume();
    }

    public void onKeyTyped(KeyEvent event) {
    }

    public void onKeyReleased(KeyEvent event) {
    }
}
