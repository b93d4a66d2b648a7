/*
 * Overlay that draws one string with a font style's renderer and sizes its rectangle from the
 * text.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextOverlay extends BoundedOverlay
{
	private TextRenderer renderer;
	private String text;
	private int lineCount;

	public TextOverlay(GlyphContainer parent, FontStyle style, String text, int alpha, int zOrder)
	{
		super(parent, alpha, zOrder);
		renderer = style.getRenderer();
		this.text = text;
	}

	/**
	 * Unlike the base version, this one recomputes the size from the text. Before the first call
	 * right and bottom are 0, so the first repaintBounds does nothing.
	 */
	@Override
	public void setPosition(int x, int y)
	{
		if (left == x && top == y)
		{
			return;
		}

		repaintBounds();
		left = x;
		top = y;
		layout();
		repaintBounds();
	}

	@Override
	protected void paintContent(Graphics2D g)
	{
		renderer.drawString(g, text, left, top);
	}

	private void layout()
	{
		right = left + renderer.stringWidth(text);
		bottom = top + renderer.getHeight();

		if (lineCount > 1)
		{
			bottom += renderer.getLineAdvance() * (lineCount - 1);
		}
	}
}
