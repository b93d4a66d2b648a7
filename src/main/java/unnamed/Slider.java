package unnamed;

/**
 * Moves a marker glyph along its track: the value is the marker's distance in pixels from where
 * it started.
 */
public class Slider
{
	private final Glyph marker;
	private final int startX;
	private int value;

	public Slider(MenuHost host, Glyph marker)
	{
		this.marker = marker;
		this.startX = marker.getLeft();
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	/** Puts the marker at the current value. */
	public void update()
	{
		marker.setPosition(startX + value, marker.getTop());
	}
}
