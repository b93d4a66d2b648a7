package unnamed;

/**
 * An effect that scrolls a layout's items, one step a frame.
 */
public abstract class ScrollEffect extends Animation
{
	protected ScrollEffect(MenuHost host, int steps)
	{
		super(host, steps);
	}
}
