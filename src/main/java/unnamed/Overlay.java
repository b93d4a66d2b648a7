/*
 * Draws its text row by row inside a fixed rectangle, splitting on newlines and keeping at most
 * the line limit; setText repaints only when the text changes, and paintContent places the whole
 * block using the renderer's height and line advance.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * A text box: its text, up to the given number of lines, aligned inside a fixed rectangle.
 * Alignments: 0 left/top, 1 centre, 2 right/bottom.
 */
public class Overlay extends BoundedOverlay
{
	private final TextRenderer renderer;
	private final int lines;
	private final int hAlign;
	private final int vAlign;
	private String text;

	public Overlay(GlyphContainer parent, FontStyle style, String text, int lines, int x, int y, int width, int height, int hAlign, int vAlign, int zOrder)
	{
		super(parent, 100, zOrder);
		this.renderer = style.getRenderer();
		this.text = text;
		this.lines = lines;
		this.hAlign = hAlign;
		this.vAlign = vAlign;
		left = x;
		top = y;
		right = x + width;
		bottom = y + height;
	}

	/** Centred both ways. */
	public Overlay(GlyphContainer parent, FontStyle style, String text, int lines, int x, int y, int width, int height, int zOrder)
	{
		this(parent, style, text, lines, x, y, width, height, 1, 1, zOrder);
	}

	public void setText(String newText)
	{
		// newText must not be null; an equal text skips the repaint.
		if (newText.equals(text))
		{
			return;
		}
		text = newText;
		repaintBounds();
	}

	protected void paintContent(Graphics2D g)
	{
		String[] rows = text.split("\n");
		int count = Math.min(rows.length, lines);
		int blockHeight = renderer.getHeight() + renderer.getLineAdvance() * (count - 1);
		// With top 100, bottom 200 and block height 40, vAlign 1 gives y = 100 + 60 * 1 / 2 = 130,
		// so the block is centred; vAlign 0 keeps y at top, and vAlign 2 puts the block against
		// the bottom.
		int y = top + (bottom - top - blockHeight) * vAlign / 2;
		for (int i = 0; i < count; i++)
		{
			int x = left + (right - left - renderer.stringWidth(rows[i])) * hAlign / 2;
			renderer.drawString(g, rows[i], x, y);
			y += renderer.getLineAdvance();
		}
	}
}
