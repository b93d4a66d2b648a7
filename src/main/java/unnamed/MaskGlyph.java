package unnamed;

/**
 * A mask inside a screen's canvas, e.g. the window that shows the filled part of a progress bar.
 */
public class MaskGlyph extends MaskLayer
{
	public MaskGlyph(GlyphContainer parent, int x, int y, int width, int height, int zOrder)
	{
		super(parent, x, y, width, height, zOrder);
	}
}
