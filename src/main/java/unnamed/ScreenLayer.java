package unnamed;

/**
 * A canvas that scrolls: moving it slides its children, and it keeps the range its position runs
 * over (from the base value to the current value).
 */
public class ScreenLayer extends Canvas
{
	protected int currentValue;
	protected int targetValue;
	protected int duration;
	private int baseValue;

	public ScreenLayer(Screen2 parent, int x, int y, int width, int height, int zOrder)
	{
		super(parent, x, y, width, height, zOrder);
	}

	public ScreenLayer(MenuHost host, int x, int y, int width, int height, int zOrder)
	{
		super(host, x, y, width, height, zOrder);
	}

	public void setRangeStart(int value)
	{
		baseValue = value;
	}

	public void setRangeEnd(int value)
	{
		currentValue = value;
	}

	public int getBaseValue()
	{
		return baseValue;
	}

	/** How far the layer has been moved horizontally from where it was built. */
	public int getScrollOffset()
	{
		return left - baseLeft;
	}
}
