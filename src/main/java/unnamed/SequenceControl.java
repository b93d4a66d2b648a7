package unnamed;

/**
 * Steps a glyph through a sequence, one step each scheduler frame, for the given number of
 * frames or until stopped. Subclasses say what a step does (next).
 */
public abstract class SequenceControl implements Source
{
	protected final MenuHost host;
	protected Glyph target;
	/** Position in the sequence; next() advances it. */
	protected int index;
	private final int duration;
	private int elapsed;

	public SequenceControl(MenuHost host, int duration)
	{
		this.host = host;
		this.duration = duration;
	}

	public void setTarget(Glyph glyph)
	{
		target = glyph;
	}

	/** A new table starts from its first entry. */
	public void setAlphas(int[] alphas)
	{
		index = 0;
	}

	public abstract void next(int direction);

	public boolean isRunning()
	{
		return host.accepts(this);
	}

	public void start()
	{
		tick();
		elapsed = 0;
		host.onAction(this);
	}

	public void stop()
	{
		tick();
	}

	public void tick()
	{
		if (host.accepts(this))
		{
			host.onRelease(this);
		}
	}

	public void advance(int step, int offset)
	{
		next(1);
		elapsed += step + 1;
	}

	public boolean isFinished()
	{
		return elapsed >= duration;
	}

	public boolean needsClock()
	{
		return false;
	}
}
