package unnamed;

/**
 * A menu button: its images for the normal, focused and selected states, all at one place.
 */
public class Button extends Sequence
{
	public Button(GlyphContainer parent, ButtonImage[] images, int x, int y, int alpha, int zOrder)
	{
		super(parent, images, x, y, alpha, zOrder);
	}
}
