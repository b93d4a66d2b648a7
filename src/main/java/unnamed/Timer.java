package unnamed;

/**
 * A frame loop on its own thread: every frame it advances the event scheduler and fires the
 * Tickables whose delay has passed (TimerQueue). start and stop run and end the loop.
 */
public class Timer implements Runnable {

	protected EventScheduler scheduler = new EventScheduler(40);
	private final TimerQueue timers = new TimerQueue();
	private Thread thread;
	private volatile boolean running;

	public synchronized void start() {
		if (thread != null) {
			return;
		}
		running = true;
		thread = new Thread(this, getClass().getName() + " timer");
		thread.start();
	}

	public void stop() {
		synchronized (this) {
			running = false;
			thread = null;
		}
		onStop();
	}

	/**
	 * Called when the loop stops; drops the scheduler's pending frames.
	 */
	protected void onStop() {
		scheduler.clearPending();
	}

	public void schedule(long delay, Tickable callback) {
		synchronized (timers) {
			timers.schedule(delay, callback);
		}
	}

	public void cancel(Tickable callback) {
		synchronized (timers) {
			timers.cancel(callback);
		}
	}

	public void run() {
		while (running) {
			try {
				scheduler.frame();
				synchronized (timers) {
					timers.runExpired();
				}
			} catch (Throwable t) {
				Log.write(2, "Timer frame failed", t);
			}
			SceneManager.sleep(scheduler.getRate() / 2);
		}
	}
}
