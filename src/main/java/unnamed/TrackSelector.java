package unnamed;

/**
 * The action behind a menu button: a menu runs it when its button is chosen.
 */
public interface TrackSelector {
    void performAction();
}
