/*
 * A ScreenLayer that sets inherited fields. setBaseTime stores its argument plus the range start,
 * so 30 with a start of 100 gives 130.
 */
package unnamed;

public class PositionTracker extends ScreenLayer
{

	public PositionTracker(GlyphContainer screen, int xpos, int ypos, int width, int height, int layer) {
		super(screen, xpos, ypos, width, height, layer);
	}

	public void setBaseTime(int d)
	{
		targetValue = d + getRangeStart();
	}

	public void setDuration(int d)
	{
		duration = d;
	}

	/**
	 * Returns rangeEnd minus duration; 500 and 120 give 380.
	 */
	public int getElapsed()
	{
		return rangeEnd - duration;
	}
}
