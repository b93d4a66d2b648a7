package unnamed;

/**
 * A button action that a timer can click repeatedly (see ActionClickListener).
 */
public abstract class ActionHandler implements TrackSelector {
    public static void handleClick(ActionHandler handler) {
        handler.performAction();
    }
}
