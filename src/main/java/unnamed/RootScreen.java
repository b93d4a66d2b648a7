package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The top of the glyph tree: the full 1920x1080 plane of the scene. It collects the areas its
 * glyphs invalidate and repaints them when the scene's canvas draws the overlay. It also makes the
 * named effects that layouts look up ("FadeIn", "FadeOut", "SlideIn", ...).
 */
public class RootScreen implements GlyphContainer, Drawable
{
	/** Frames of the effects whose length the layout does not set (ten frames at the frame rate). */
	private static final int EFFECT_FRAMES = 10;

	private static final HashMap roots = new HashMap();

	private final MenuHost host;
	private final ArrayList overlays = new ArrayList();
	private Rectangle dirty;

	public RootScreen(MenuHost host)
	{
		this.host = host;
		roots.put(host, this);
		SceneManager.setOverlay(this);
	}

	/** The root screen made for host; the top-level canvases of host's screens sit on it. */
	static RootScreen forHost(MenuHost host)
	{
		return (RootScreen) roots.get(host);
	}

	public Animation createEffect(String name)
	{
		if ("FadeIn".equals(name))
		{
			return new InTransition(host, EFFECT_FRAMES);
		}
		if ("FadeOut".equals(name))
		{
			return new OutTransition(host, EFFECT_FRAMES);
		}
		// SlideIn, SlideOut, SlideInHorizontal, SlideOutHorizontal, ScaleUp and ScaleDown move or
		// size their target by the tables the layout gives them.
		return new Animation(host, EFFECT_FRAMES);
	}

	public void addOverlay(BoundedOverlay overlay, int zOrder)
	{
		Canvas.insertByZ(overlays, overlay, zOrder);
	}

	public void removeOverlay(BoundedOverlay overlay)
	{
		synchronized (overlays)
		{
			overlays.remove(overlay);
		}
	}

	public void invalidate(int left, int top, int right, int bottom)
	{
		Rectangle area = new Rectangle(left, top, right - left, bottom - top);
		synchronized (this)
		{
			dirty = dirty == null ? area : dirty.union(area);
		}
		SceneManager.repaint();
	}

	/**
	 * Clears the invalidated area (the whole plane when the system asks for a repaint) and paints
	 * the visible glyphs over it.
	 */
	public void paint(Graphics g)
	{
		Rectangle area;
		synchronized (this)
		{
			area = dirty == null ? new Rectangle(0, 0, 1920, 1080) : dirty;
			dirty = null;
		}
		Object[] children;
		synchronized (overlays)
		{
			children = overlays.toArray();
		}
		Graphics2D g2 = (Graphics2D) g;
		Shape clip = g2.getClip();
		Composite composite = g2.getComposite();
		g2.setClip(area);
		g2.setComposite(AlphaComposite.Clear);
		g2.fillRect(area.x, area.y, area.width, area.height);
		g2.setComposite(AlphaComposite.SrcOver);
		for (int i = 0; i < children.length; i++)
		{
			((BoundedOverlay) children[i]).paintWithAlpha(g2);
		}
		g2.setComposite(composite);
		g2.setClip(clip);
	}
}
