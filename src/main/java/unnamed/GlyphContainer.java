package unnamed;

/**
 * A glyph container: its overlays register here while they are visible, and ask for their
 * screen area to be repainted.
 */
public interface GlyphContainer
{
	void addOverlay(BoundedOverlay overlay, int zOrder);

	void removeOverlay(BoundedOverlay overlay);

	/** Repaints the area from left/top inclusive to right/bottom exclusive. */
	void invalidate(int left, int top, int right, int bottom);
}
