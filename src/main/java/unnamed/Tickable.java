package unnamed;

/**
 * A callback run by a Timer when the delay it was scheduled with has passed.
 */
public interface Tickable {

	public void onTimerFired();
}
