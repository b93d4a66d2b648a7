package unnamed;

/**
 * A button with two image sets of three (normal, focused, selected): the first set normally, the
 * second (e.g. Resume instead of Play) while the alternate set is shown.
 */
public class CompositeButton extends Button
{
	private boolean alternate;

	public CompositeButton(GlyphContainer parent, ButtonImage[] images, int x, int y, int alpha, int zOrder)
	{
		super(parent, images, x, y, alpha, zOrder);
	}

	public void showAlternate(boolean show)
	{
		if (alternate == show)
		{
			return;
		}
		alternate = show;
		repaintBounds();
	}

	protected int imageIndex()
	{
		return alternate ? state + 3 : state;
	}
}
