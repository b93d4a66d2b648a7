package unnamed;

import java.awt.Graphics2D;

/**
 * An image sequence glyph: one image per state (normal, focused, selected), each at its own
 * position. The first image's position is the glyph's own; the others keep their offsets from it
 * when the glyph moves.
 */
public class Sequence extends BoundedOverlay implements IndicatorGlyph
{
	protected ButtonImage[] images;
	protected int[] xs;
	protected int[] ys;
	protected int[] alphas;
	protected int state;
	/** Set by setSize: the image is drawn scaled to the glyph's bounds. */
	private boolean scaled;

	/** A sequence without images (subclasses that only mark a place among the items). */
	protected Sequence()
	{
		super(null, 100, 0);
		images = new ButtonImage[0];
	}

	/**
	 * Per-image x, y and alpha; the glyph takes the first image's alpha.
	 */
	public Sequence(GlyphContainer parent, ButtonImage[] images, int[] x, int[] y, int[] alpha, int zOrder)
	{
		super(parent, alpha[0], zOrder);
		this.images = images;
		this.xs = x;
		this.ys = y;
		this.alphas = alpha;
		left = x[0];
		top = y[0];
		int width = 0;
		int height = 0;
		for (int i = 0; i < images.length; i++)
		{
			width = Math.max(width, x[i] - x[0] + images[i].getWidth());
			height = Math.max(height, y[i] - y[0] + images[i].getHeight());
		}
		right = left + width;
		bottom = top + height;
	}

	/** Every image at (x, y) with the same alpha. */
	public Sequence(GlyphContainer parent, ButtonImage[] images, int x, int y, int alpha, int zOrder)
	{
		this(parent, images, expand(x, images.length), expand(y, images.length), expand(alpha, images.length), zOrder);
	}

	/** An array of length copies of value. */
	public static int[] expand(int value, int length)
	{
		int[] result = new int[length];
		for (int i = 0; i < length; i++)
		{
			result[i] = value;
		}
		return result;
	}

	/** The x the glyph was built at; layouts place it at this offset from its item. */
	public int getX()
	{
		return xs[0];
	}

	/**
	 * A copy of this glyph, in its state and at its place, inside another container.
	 */
	public Sequence copyTo(GlyphContainer container)
	{
		Sequence copy = new Sequence(container, images, xs, ys, alphas, getZOrder());
		copy.setPosition(getLeft(), getTop());
		copy.state = state;
		return copy;
	}

	public void setState(int newState)
	{
		if (state == newState)
		{
			return;
		}
		state = newState;
		repaintBounds();
	}

	public int getState()
	{
		return state;
	}

	/** Resizes the glyph (a scaling effect); the image is drawn at the new size. */
	public void setSize(int width, int height)
	{
		repaintBounds();
		right = left + width;
		bottom = top + height;
		scaled = true;
		repaintBounds();
	}

	/** Index of the image shown in the current state. */
	protected int imageIndex()
	{
		return state;
	}

	protected void paintContent(Graphics2D g)
	{
		int i = imageIndex();
		if (i < images.length)
		{
			if (scaled)
			{
				images[i].draw(g, left, top, right - left, bottom - top);
			}
			else
			{
				images[i].draw(g, left + xs[i] - xs[0], top + ys[i] - ys[0]);
			}
		}
	}
}
