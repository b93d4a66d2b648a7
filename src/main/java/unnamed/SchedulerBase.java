package unnamed;

/**
 * The frame clock under an event scheduler: frame runs the frames that are due, telling the
 * scheduler how many it skipped, and clearPending forgets the frames not yet run.
 */
public abstract class SchedulerBase {

	/** Time the last frame ran, or -1 when the clock restarts with the next frame. */
	private long lastFrameTime = -1;

	public abstract boolean processFrame(int step);

	public abstract int getRate();

	/**
	 * Runs one frame if one is due. Frames missed since the last one are passed as the step.
	 */
	public void frame() {
		long now = System.currentTimeMillis();
		if (lastFrameTime == -1) {
			lastFrameTime = now - getRate();
		}
		int frames = (int)((now - lastFrameTime) / getRate());
		if (frames > 0) {
			processFrame(frames - 1);
			lastFrameTime += (long)frames * getRate();
		}
	}

	/**
	 * The frames that fell due and have not run are dropped; the clock restarts at the next frame.
	 */
	public void clearPending() {
		lastFrameTime = -1;
	}
}
