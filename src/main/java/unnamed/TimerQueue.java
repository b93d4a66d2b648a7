/*
 * Holds up to ten one-shot timers in parallel arrays, one callback per slot. Timers fire only when
 * runExpired is polled.
 */
package unnamed;

public class TimerQueue {

	/**
	 * An expiry of -1 marks a slot as inactive; a null callback marks a slot as free.
	 */
	private long[] expiries = new long[10];
	private Tickable[] callbacks = new Tickable[10];

	public TimerQueue() {

		for (int i = 0, n = expiries.length; i < n; ++ i) {
			expiries[i] = -1;
		}
	}

	public boolean isScheduled(Tickable callback) {
		return indexOf(callback) != -1;
	}

	public void schedule(long delay, Tickable callback) {
		int idx = indexOf(callback);

		// A callback that is already scheduled keeps its slot and gets a new expiry; otherwise the
		// first free slot is taken.
		if (idx == -1) {
			idx = indexOf(null);
		}

		if (idx == -1) {
			throw new RuntimeException("Too many timers");
		}

		expiries[idx] = System.currentTimeMillis() + delay;
		callbacks[idx] = callback;
	}

	public void cancel(Tickable callback) {
		int idx = indexOf(callback);

		if (idx != -1) {
			expiries[idx] = -1;
			callbacks[idx] = null;
		}
	}

	public boolean runExpired() {
		boolean ret = false;

		long now = System.currentTimeMillis();

		for (int i = 0, n = expiries.length; i < n; ++ i) {
			// The slot is cleared before the callback runs, so the callback can schedule itself
			// again.
			if (expiries[i] > 0 && now >= expiries[i]) {
				Tickable t = callbacks[i];
				expiries[i] = -1;
				callbacks[i] = null;

				t.onTimerFired();

				ret = true;
			}
		}

		// True when at least one timer fired during this pass.
		return ret;
	}

	private int indexOf(Tickable t) {
		for (int i = 0, n = expiries.length; i < n; ++ i) {
			if (callbacks[i] == t) {
				return i;
			}
		}
		return -1;
	}
}
