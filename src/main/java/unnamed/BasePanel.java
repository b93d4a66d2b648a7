package unnamed;

/**
 * A screen layout that carries a menu's cursor: it follows the focused button, animated
 * (selectButton) or at once (jumpTo), and lights the selection indicators.
 */
public abstract class BasePanel extends MenuLayout {
    /** The subtitle indicators, lit together with the (audio) indicators; null when the screen has none. */
    protected Glyph[] secondaryIndicators;
    protected boolean highlighted;
    protected int current;

    public BasePanel(PanelContext factory, int screenID, BaseMenuXlet host) {
        super(factory, screenID, host);
        secondaryIndicators = glyphSet.getElements("subtitleIndicators");
    }

    /** Whether the cursor follows the focus. */
    public boolean isCursorActive() {
        return highlighted;
    }

    public boolean hasSecondaryIndicators() {
        return secondaryIndicators != null;
    }

    /** Lights the indicator at index when it stands for the current state, and clears the others. */
    public abstract void highlightIndicator(int index);

    /** Brings the cursor of the given level to full brightness. */
    public abstract void fadeIn(int level);

    public void clearIndicator(int index) {
        if(indicators != null && index < indicators.length) {
            ((Indicator)indicators[index]).setState(0);
        }
    }

    /** Whether the panel is showing. */
    public boolean isHighlighted() {
        return highlighted;
    }

    public void show(int defaultIndex) {
        current = defaultIndex;
        super.show(defaultIndex);
        highlighted = true;
    }

    public void hide() {
        highlighted = false;
        super.hide();
    }

    /** Puts the cursor on index at once. */
    public void jumpTo(int index) {
        int previous = current;
        current = index;
        if(hasGlyphs()) {
            moveCursor(index);
        }
        onItemSelected(previous, index);
    }

    /** Moves the cursor to index, scrolling when it follows the focus. */
    public void selectButton(int index) {
        int previous = current;
        current = index;
        if(hasGlyphs() && isCursorActive()) {
            initScroll(index);
        }
        onItemSelected(previous, index);
    }
}
