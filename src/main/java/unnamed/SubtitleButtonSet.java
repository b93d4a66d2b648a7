package unnamed;

/**
 * The menu timeout in feature mode, where the menu lies over the playing feature: when it fires,
 * the menu is taken down and the feature plays on.
 */
public class SubtitleButtonSet extends ButtonSet {
    public SubtitleButtonSet(BaseMenuXlet xlet) {
        super(xlet);
    }

    public void onTimerFired() {
        Log.write(2, "SubtitleButtonSet - menu timeout");
        xlet.clearActiveNode();
    }
}
