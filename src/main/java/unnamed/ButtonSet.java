package unnamed;

/**
 * The main menu's timeout: the controller schedules it when the menu starts and cancels it when
 * a playlist is chosen. When it fires, the menu is taken down and the film plays.
 */
public class ButtonSet implements Tickable {
    protected BaseMenuXlet xlet;

    public ButtonSet(BaseMenuXlet xlet) {
        this.xlet = xlet;
    }

    public void onTimerFired() {
        Log.write(2, "ButtonSet - menu timeout");
        xlet.clearActiveNode();
        xlet.getPlayer().startFeature(0);
    }
}
