package unnamed;

/**
 * A button that heads a row of episode buttons; rows and episodes share one numbering, so
 * choosing it plays from the chapter of its number.
 */
public class RowItem implements TrackSelector {
    protected BaseMenuXlet xlet;
    protected int number;

    public RowItem(BaseMenuXlet xlet, int number) {
        this.xlet = xlet;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void performAction() {
        xlet.clearActiveNode();
        xlet.getPlayer().jumpToChapter(number, 0);
    }
}
