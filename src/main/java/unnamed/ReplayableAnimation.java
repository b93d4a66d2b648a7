package unnamed;

/**
 * An effect that may be too short to animate: with a single frame it is run to its end at once
 * (finishNow) instead of waiting for the scheduler's next frame.
 */
public class ReplayableAnimation extends Animation
{
	public ReplayableAnimation(MenuHost host, int frames)
	{
		super(host, frames);
	}

	public boolean isInstant()
	{
		return frames <= 1;
	}

	public void finishNow()
	{
		tick();
	}
}
