/*
 * Confines children's painting and repaint requests to this layer's rectangle: invalidate shifts a
 * child's area by left - baseLeft and top - baseTop, then forwards only the overlap with the
 * bounds.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * A canvas that shows its children only inside its own bounds.
 */
public class MaskLayer extends Canvas
{
	public MaskLayer(GlyphContainer parent, int x, int y, int width, int height, int zOrder)
	{
		super(parent, x, y, width, height, zOrder);
	}

	public MaskLayer(MenuHost host, int x, int y, int width, int height, int zOrder)
	{
		super(host, x, y, width, height, zOrder);
	}

	public void invalidate(int l, int t, int r, int b)
	{
		int dx = left - baseLeft;
		int dy = top - baseTop;
		int x1 = Math.max(l + dx, left);
		int y1 = Math.max(t + dy, top);
		int x2 = Math.min(r + dx, right);
		int y2 = Math.min(b + dy, bottom);
		// A hidden layer, or an area wholly outside the bounds, requests no repaint.
		if (isVisible() && x1 < x2 && y1 < y2)
		{
			parent.invalidate(x1, y1, x2, y2);
		}
	}

	protected void paintContent(Graphics2D g)
	{
		Shape clip = g.getClip();
		g.clipRect(left, top, right - left, bottom - top);
		super.paintContent(g);
		// Restoring the saved clip stops later drawing from being cut to this rectangle.
		g.setClip(clip);
	}
}
