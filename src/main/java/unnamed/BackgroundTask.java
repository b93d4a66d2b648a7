package unnamed;

/**
 * Work that runs off the caller's thread. The runner calls execute, then handleResult with status
 * 1 (finished) or 3 (failed, with the throwable), then cleanup.
 */
public interface BackgroundTask {

	public static final int FINISHED = 1;
	public static final int FAILED = 3;

	public Object execute() throws Exception;

	public void handleResult(int status, Object result, Throwable throwable);

	/**
	 * The thread priority the task runs at.
	 */
	public int getPriority();

	public void cleanup();

	/**
	 * Runs the task on the calling thread and reports its outcome to it.
	 */
	public static void execute(BackgroundTask task) {
		try {
			Object result = task.execute();
			task.handleResult(FINISHED, result, null);
		} catch (Throwable t) {
			task.handleResult(FAILED, null, t);
		} finally {
			task.cleanup();
		}
	}
}
