package unnamed;

/**
 * Moves the layout's cursor through the layout's slide steps, one step a frame.
 */
public class DefaultScrollEffect extends ScrollEffect
{
	private final MenuLayout layout;

	public DefaultScrollEffect(MenuLayout layout, MenuHost host, int steps)
	{
		super(host, steps);
		this.layout = layout;
	}

	protected void showFrame(int frame)
	{
		layout.moveCursorTo(layout.slideSteps[frame], layout.cursor.getTop());
	}
}
