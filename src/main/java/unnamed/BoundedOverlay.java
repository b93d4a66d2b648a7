/*
 * Base for overlays that occupy a rectangle in a GlyphContainer and paint with their own opacity.
 * Showing registers the overlay with the parent at its z-order. Every change of visibility,
 * position or alpha asks the parent to invalidate the covered rectangle. Subclasses supply
 * paintContent, which paintWithAlpha wraps in a scaled AlphaComposite.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

public abstract class BoundedOverlay implements Element
{
	protected int left;
	protected int right;
	protected int top;
	protected int bottom;

	protected GlyphContainer parent;
	private int zOrder;
	private boolean visible;
	private int alpha;

	/**
	 * alpha is a percentage.
	 */
	protected BoundedOverlay(GlyphContainer parent, int alpha, int zOrder)
	{
		this.parent = parent;
		this.zOrder = zOrder;
		visible = false;
		this.alpha = alpha;
	}

	/**
	 * Visible is set before the repaint when showing and cleared after it when hiding, because
	 * repaintBounds does nothing for a hidden overlay.
	 */
	public void setVisible(boolean flag)
	{
		if (visible == flag)
		{
			return;
		}

		if (flag)
		{
			visible = true;
			parent.addOverlay(this, zOrder);
			repaintBounds();
		}
		else
		{
			parent.removeOverlay(this);
			repaintBounds();
			visible = false;
		}
	}

	public boolean isVisible()
	{
		return visible;
	}

	public GlyphContainer getParent()
	{
		return parent;
	}

	/**
	 * Uses strict comparisons, so rectangles that only share an edge, such as right equal to x1,
	 * do not intersect.
	 */
	public boolean intersects(int x1, int y1, int x2, int y2)
	{
		return left < x2 && right > x1 && top < y2 && bottom > y1;
	}

	public int getZOrder()
	{
		return zOrder;
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	/**
	 * Width and height are read first so the overlay moves without resizing, and both the old and
	 * the new areas are invalidated.
	 */
	public void setPosition(int leftPos, int topPos)
	{
		if (left == leftPos && top == topPos)
		{
			return;
		}
		int w = getWidth();
		int h = getHeight();
		repaintBounds();
		left = leftPos;
		top = topPos;
		right = left + w;
		bottom = top + h;
		repaintBounds();
	}

	@Override
	public int getWidth()
	{
		return right - left;
	}

	@Override
	public int getHeight()
	{
		return bottom - top;
	}

	public void setAlpha(int newAlpha)
	{
		if (alpha == newAlpha)
		{
			return;
		}
		alpha = newAlpha;
		repaintBounds();
	}

	@Override
	public void paintWithAlpha(Graphics2D g)
	{
		Composite comp = g.getComposite();
		// At 100 percent the composite is left untouched; otherwise the one saved in comp is
		// restored after painting.
		if (alpha != 100)
		{
			applyAlpha(g, comp);
		}
		paintContent(g);
		if (alpha != 100)
		{
			g.setComposite(comp);
		}
	}

	protected abstract void paintContent(Graphics2D g);

	protected void repaintBounds()
	{
		if (!visible || right - left <= 0 || bottom - top <= 0)
		{
			return;
		}
		parent.invalidate(left, top, right, bottom);
	}

	private void applyAlpha(Graphics2D g, Composite comp)
	{
		// Assumes the current composite is an AlphaComposite. Opacity multiplies, so alpha 50
		// under a parent alpha of 0.8 gives 0.4.
		float parentAlpha = ((AlphaComposite)comp).getAlpha();
		float alphaValue = (alpha / 100.0f) * parentAlpha;
		// The SRC rule is kept only for the shared AlphaComposite.Src instance; any other
		// composite becomes SRC_OVER.
		if (g.getComposite() == AlphaComposite.Src)
		{
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alphaValue));
		}
		else
		{
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaValue));
		}
	}
}
