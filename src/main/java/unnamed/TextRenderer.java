package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws and measures text in one font and colour.
 */
public class TextRenderer
{
	private final Font font;
	private final Color color;
	private final FontMetrics metrics;

	public TextRenderer(Font font, Color color)
	{
		this.font = font;
		this.color = color;
		// Measured on an image of its own, so text can be laid out before the scene is shown.
		metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
	}

	/** Draws text with its top left corner at (x, y). */
	public void drawString(Graphics2D g, String text, int x, int y)
	{
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, x, y + metrics.getAscent());
	}

	public int stringWidth(String text)
	{
		return metrics.stringWidth(text);
	}

	/** Height of one line of text. */
	public int getHeight()
	{
		return metrics.getAscent() + metrics.getDescent();
	}

	/** Distance from one line's top to the next line's top. */
	public int getLineAdvance()
	{
		return metrics.getHeight();
	}
}
