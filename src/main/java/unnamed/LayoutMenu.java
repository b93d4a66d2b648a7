package unnamed;

/**
 * A menu drawn by a screen layout (one per feature playlist): its items are the buttons, the layout shows
 * the focus and plays the in and out effects named at construction. Enter runs the track
 * selector of the focused button, if any, and then onOptionChosen.
 */
public abstract class LayoutMenu extends Menu {
    protected MenuLayout[] layouts;
    protected String inEffect;
    protected String outEffect;
    protected TrackSelector[] selectors;
    protected int initialIndex;
    protected boolean highlighted;

    public LayoutMenu(BaseMenuXlet xlet, Menu parent, MenuLayout[] layouts, String inEffect, String outEffect) {
        super(xlet, parent);
        this.layouts = layouts;
        this.inEffect = inEffect;
        this.outEffect = outEffect;
    }

    public LayoutMenu(BaseMenuXlet xlet, Menu parent, Style style, String inEffect, String outEffect) {
        super(xlet, parent);
        this.inEffect = inEffect;
        this.outEffect = outEffect;
    }

    /** Sets the actions run when the buttons are chosen, one a button. */
    public void setTrackSelectors(TrackSelector[] selectors) {
        this.selectors = selectors;
    }

    /** The layout for the controller's current feature playlist (one layout each). */
    public MenuLayout getLayout() {
        if(layouts == null || layouts.length == 0) {
            return null;
        }
        int depth = xlet.getPlayer().getCurrentTitle();
        return layouts[(depth >= 0 && depth < layouts.length) ? depth : 0];
    }

    /** The layout's cursor panel, for layouts that carry one. */
    public BasePanel getCursor() {
        return (BasePanel)getLayout();
    }

    public int getButtonCount() {
        return getLayout() == null ? 0 : getLayout().itemCount();
    }

    /** Puts the focus on index when the menu is opened or reset. */
    public void moveTo(int index) {
        changeFocus(index);
    }

    protected void changeFocus(int index) {
        int previous = selection;
        selection = index;
        if(highlighted) {
            if(getLayout() instanceof BasePanel) {
                ((BasePanel)getLayout()).selectButton(index);
            } else {
                getLayout().onItemSelected(previous, index);
            }
        }
        onIndexChanged(index);
    }

    /** The focus has moved to newIndex. */
    public void onIndexChanged(int newIndex) {
    }

    /** The button at choice was chosen. */
    public void onOptionChosen(int choice) {
    }

    protected void choose(int index) {
        if(selectors != null && index >= 0 && index < selectors.length) {
            selectors[index].performAction();
        }
        onOptionChosen(index);
    }

    public void onActivate() {
        activate();
    }

    public void onDeactivate() {
        deactivate();
    }

    public void activate() {
        highlight();
    }

    public void deactivate() {
        unhighlight();
    }

    /** Shows the layout with the focused button raised. */
    public void highlight() {
        MenuLayout layout = getLayout();
        if(layout == null) {
            return;
        }
        if(inEffect != null) {
            layout.setInAnimation(inEffect);
        }
        layout.show(selection);
        highlighted = true;
    }

    /** Hides the layout. */
    public void unhighlight() {
        MenuLayout layout = getLayout();
        if(layout == null) {
            return;
        }
        if(outEffect != null) {
            layout.setOutAnimation(outEffect);
        }
        layout.hide();
        highlighted = false;
    }

    /** Clears the focus marks of the layout. */
    public void clearHighlight() {
        if(getLayout() != null) {
            getLayout().clearIndicators();
        }
    }

    /** Puts the focus back on the first button. */
    public void clearSelection() {
        moveTo(initialIndex);
    }
}
