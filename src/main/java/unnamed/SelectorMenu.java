package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu whose buttons are track selectors, drawn by a cursor panel. Left, Right, Up and Down go
 * to moveLeft, moveRight, moveUp and moveDown, which subclasses lay out as a grid.
 */
public abstract class SelectorMenu extends Menu {
    protected TrackSelector[] buttons;
    protected boolean wrapEnabled;
    protected BasePanel cursor;

    public BasePanel getCursor() {
        return cursor;
    }

    public void setButtons(TrackSelector[] buttons) {
        this.buttons = buttons;
    }

    public int getButtonCount() {
        return buttons == null ? 0 : buttons.length;
    }

    public boolean isWrapEnabled() {
        return wrapEnabled;
    }

    /** Leaves this menu for the one it returns to. */
    public void exitMenu() {
        xlet.restoreFocus();
    }

    protected void changeFocus(int index) {
        onMoveTo(index);
    }

    public void onActivate() {
        if(cursor != null) {
            cursor.show(selection);
        }
    }

    public void onDeactivate() {
        if(cursor != null) {
            cursor.hide();
        }
    }

    /** The focus has changed to index. */
    public void onItemChange(int index) {
        selection = index;
    }

    /** The focus moves to index by a key; a showing cursor follows it. */
    public void onMoveTo(int index) {
        selection = index;
        if(cursor != null && cursor.isHighlighted()) {
            cursor.selectButton(index);
        }
    }

    /** The focus is set to index and the cursor follows. */
    public void onSelectIndex(int index) {
        selection = index;
        if(cursor != null) {
            cursor.jumpTo(index);
        }
    }

    /** The button at index is chosen. */
    public void onItemSelected(int index) {
        buttons[index].performAction();
    }

    protected void choose(int index) {
        if(index >= 0 && index < getButtonCount()) {
            onItemSelected(index);
        }
    }

    public void moveLeft() {
        moveBack();
    }

    public void moveRight() {
        moveForward();
    }

    public void moveUp() {
        moveBack();
    }

    public void moveDown() {
        moveForward();
    }

    public void onKeyPressed(KeyEvent event) {
        switch(event.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                moveLeft();
                break;
            case KeyEvent.VK_RIGHT:
                moveRight();
                break;
            case KeyEvent.VK_UP:
                moveUp();
                break;
            case KeyEvent.VK_DOWN:
                moveDown();
                break;
            default:
                super.onKeyPressed(event);
                return;
        }
        event.consume();
    }
}
