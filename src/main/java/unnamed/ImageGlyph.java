package unnamed;

import java.awt.Graphics2D;

/**
 * A glyph that draws one sprite region at its position, at the region's size.
 */
public class ImageGlyph extends BoundedOverlay
{
	private final ButtonImage image;

	public ImageGlyph(GlyphContainer parent, ButtonImage image, int x, int y, int alpha, int zOrder)
	{
		super(parent, alpha, zOrder);
		this.image = image;
		left = x;
		top = y;
		right = x + image.getWidth();
		bottom = y + image.getHeight();
	}

	/** Fully opaque. */
	public ImageGlyph(GlyphContainer parent, ButtonImage image, int x, int y, int zOrder)
	{
		this(parent, image, x, y, 100, zOrder);
	}

	protected void paintContent(Graphics2D g)
	{
		image.draw(g, left, top);
	}
}
