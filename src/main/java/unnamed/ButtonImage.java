package unnamed;

import java.awt.Graphics;
import java.awt.Image;

/**
 * A named region of a sprite sheet (the name is the art's file name for a reader of the asset
 * classes). Drawing cuts the region out of the sheet.
 */
public class ButtonImage
{
	private final Image sheet;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public ButtonImage(Image sheet, String name, int x, int y, int width, int height)
	{
		this.sheet = sheet;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/**
	 * Draws the region with its top left corner at (left, top). An empty region draws nothing.
	 */
	public void draw(Graphics g, int left, int top)
	{
		draw(g, left, top, width, height);
	}

	/** Draws the region scaled to w x h. */
	public void draw(Graphics g, int left, int top, int w, int h)
	{
		if (width <= 0 || height <= 0 || sheet == null)
		{
			return;
		}
		g.drawImage(sheet, left, top, left + w, top + h, x, y, x + width, y + height, null);
	}
}
