package unnamed;

import java.awt.Graphics2D;

/**
 * Something drawn on a screen: a rectangle in screen coordinates with a z order, visibility and
 * an alpha percentage, inside a parent container.
 */
public interface Glyph
{
	GlyphContainer getParent();

	int getLeft();

	int getTop();

	int getWidth();

	int getHeight();

	int getZOrder();

	void setPosition(int left, int top);

	void setVisible(boolean visible);

	boolean isVisible();

	void setAlpha(int alpha);

	void paintWithAlpha(Graphics2D g);
}
