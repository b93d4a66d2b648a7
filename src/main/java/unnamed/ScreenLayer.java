package unnamed;

/**
 * A canvas that scrolls: moving it slides its children, and it keeps the range its position runs
 * over (from its start to its end).
 */
public class ScreenLayer extends Canvas
{
	protected int rangeEnd;
	protected int targetValue;
	protected int duration;
	private int rangeStart;

	public ScreenLayer(GlyphContainer parent, int x, int y, int width, int height, int zOrder)
	{
		super(parent, x, y, width, height, zOrder);
	}

	public ScreenLayer(MenuHost host, int x, int y, int width, int height, int zOrder)
	{
		super(host, x, y, width, height, zOrder);
	}

	public void setRangeStart(int value)
	{
		rangeStart = value;
	}

	public void setRangeEnd(int value)
	{
		rangeEnd = value;
	}

	public int getRangeStart()
	{
		return rangeStart;
	}

	/** How far the layer has been moved horizontally from where it was built. */
	public int getScrollOffset()
	{
		return left - baseLeft;
	}
}
