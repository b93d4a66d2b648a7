package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * A container glyph. Its children are placed in screen coordinates as the canvas stood when it
 * was built; moving the canvas moves them with it. Visible children paint in z order, the
 * lowest first, and children of equal z in the order they were shown.
 */
public class Canvas extends BoundedOverlay implements GlyphContainer
{
	private final ArrayList overlays = new ArrayList();
	/** Position the canvas was built at; children are placed relative to it. */
	protected final int baseLeft;
	protected final int baseTop;

	public Canvas(GlyphContainer parent, int x, int y, int width, int height, int zOrder)
	{
		super(parent, 100, zOrder);
		left = x;
		top = y;
		right = x + width;
		bottom = y + height;
		baseLeft = x;
		baseTop = y;
	}

	/** A top-level canvas, placed on the root screen of host. */
	public Canvas(MenuHost host, int x, int y, int width, int height, int zOrder)
	{
		this(RootScreen.forHost(host), x, y, width, height, zOrder);
	}

	public void addOverlay(BoundedOverlay overlay, int zOrder)
	{
		insertByZ(overlays, overlay, zOrder);
	}

	/** Puts overlay after the overlays of lower or equal z order in the list. */
	static void insertByZ(ArrayList overlays, BoundedOverlay overlay, int zOrder)
	{
		synchronized (overlays)
		{
			overlays.remove(overlay);
			int i = overlays.size();
			while (i > 0 && ((BoundedOverlay) overlays.get(i - 1)).getZOrder() > zOrder)
			{
				i--;
			}
			overlays.add(i, overlay);
		}
	}

	public void removeOverlay(BoundedOverlay overlay)
	{
		synchronized (overlays)
		{
			overlays.remove(overlay);
		}
	}

	public void invalidate(int l, int t, int r, int b)
	{
		if (!isVisible())
		{
			return;
		}
		int dx = left - baseLeft;
		int dy = top - baseTop;
		parent.invalidate(l + dx, t + dy, r + dx, b + dy);
	}

	protected void paintContent(Graphics2D g)
	{
		Object[] children;
		synchronized (overlays)
		{
			children = overlays.toArray();
		}
		int dx = left - baseLeft;
		int dy = top - baseTop;
		g.translate(dx, dy);
		for (int i = 0; i < children.length; i++)
		{
			((BoundedOverlay) children[i]).paintWithAlpha(g);
		}
		g.translate(-dx, -dy);
	}
}
