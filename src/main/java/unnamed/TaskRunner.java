package unnamed;

import java.util.Vector;

/**
 * Runs the scene's background tasks, each on its own BackgroundTaskThread at the task's
 * priority. Tasks submitted before start wait for it; stop drops the tasks not yet started.
 */
public class TaskRunner {

	private final MenuScene scene;
	private final Vector waiting = new Vector();
	private boolean running;

	public TaskRunner(MenuScene scene) {
		this.scene = scene;
	}

	public synchronized void start() {
		running = true;
		while (!waiting.isEmpty()) {
			run((BackgroundTask) waiting.remove(0));
		}
	}

	public synchronized void stop() {
		running = false;
		while (!waiting.isEmpty()) {
			((BackgroundTask) waiting.remove(0)).cleanup();
		}
	}

	public synchronized void submit(BackgroundTask task) {
		if (running) {
			run(task);
		} else {
			waiting.addElement(task);
		}
	}

	private void run(BackgroundTask task) {
		Log.write(1, "TaskRunner - " + scene.getClass().getName() + " runs " + task.getClass().getName());
		BackgroundTaskThread worker = new BackgroundTaskThread(task);
		worker.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, task.getPriority())));
		worker.start();
	}
}
