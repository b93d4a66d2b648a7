package unnamed;

/**
 * Fills a progress bar: the bar's fill glyph lies in a mask of its own size and slides in from
 * the left, so the part shown is the value's share of the playing playlist's length.
 */
public class Slider
{
	private final Glyph fill;
	private final int startX;
	private int value;

	public Slider(MenuHost host, Glyph fill)
	{
		this.fill = fill;
		this.startX = fill.getLeft();
	}

	/** Playback position in ms. */
	public void setValue(int value)
	{
		this.value = value;
	}

	/** Moves the fill so that value / length of it shows, e.g. half of it at half time. */
	public void update()
	{
		int length = LabeledControl.getLength();
		int width = fill.getWidth();
		int shown = length <= 0 ? 0 : (int) ((long) width * Math.min(value, length) / length);
		fill.setPosition(startX - width + shown, fill.getTop());
	}
}
