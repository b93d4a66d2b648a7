package unnamed;

/**
 * A timed event source that invokes the {@link #onStep(int)} method at a regular rate until the
 * event is finished.
 *
 */
public abstract class TimedTask implements Source
{
	private MenuHost owner;
	private int duration;
	private int elapsed;

	/**
	 * Initializes a new instance of the {@link TimedTask} class with the specified owner and
	 * duration.
	 *
	 * @param owner    A {@link MenuHost} instance to which the event belongs.
	 * @param duration The total duration, in ticks, that the event should execute.
	 */
	public TimedTask(MenuHost owner, int duration)
	{
		this.owner = owner;
		this.duration = duration;
		elapsed = 0;
	}

	/**
	 * Finishes any running pass, resets the elapsed count, invokes the {@link #onStart()} method
	 * and registers the event with its owner.
	 */
	@Override
	public void start()
	{
		// A pass that is still registered is finished first, so its last onStep and onFinish run
		// before the new onStart.
		tick();
		elapsed = 0;

		onStart();
		owner.onAction(this);
	}

	/**
	 * Jumps to the last step, releases the event from its owner and invokes the
	 * {@link #onFinish()} method. Does nothing if the owner does not hold the event.
	 */
	public void tick()
	{
		// Once the owner no longer accepts the event, further calls do nothing.
		if (!owner.accepts(this))
		{
			return;
		}

		onStep(duration - 1);
		elapsed = duration;
		owner.onRelease(this);
		onFinish();
	}

	/**
	 * Executes the event in the next step and invokes the {@link #onStep(int)} method.
	 *
	 * @param step   The number of ticks to skip.
	 * @param offset The current media time, in milliseconds, or -1 if it was not read.
	 */
	@Override
	public void advance(int step, int offset)
	{
		// The first advance ignores the step so step 0 is always delivered. Later jumps are
		// clamped: duration 10, elapsed 3, step 20 gives onStep(9) and elapsed 10.
		if (elapsed > 0)
		{
			elapsed = Math.min(elapsed + step, duration - 1);
		}

		onStep(elapsed);
		++elapsed;
	}

	/**
	 * Gets a value indicating whether the event has completed.
	 *
	 * @return {@code true} if the event has completed; otherwise, {@code false}.
	 */
	public boolean isFinished()
	{
		return elapsed == duration;
	}

	/**
	 * Gets a value indicating whether the clock time is needed to advance the event.
	 *
	 * @return {@code true} if the clock time is needed to advance the event; otherwise, {@code false}.
	 */
	public boolean needsClock()
	{
		return false;
	}

	/**
	 * Code that executes upon event start.
	 */
	public void onStart()
	{
	}

	/**
	 * Code that executes in the current event step.
	 *
	 * @param step The step.
	 */
	public abstract void onStep(int step);

	/**
	 * Code that executes upon event completion.
	 */
	public void onFinish()
	{
	}
}
