package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * The fonts of the screens' text boxes. init makes them; it runs before any screen is built.
 */
public class FontStyle
{
	/** White sans-serif text for the time boxes. */
	public static FontStyle DEFAULT;

	private final TextRenderer renderer;

	private FontStyle(Font font, Color color)
	{
		renderer = new TextRenderer(font, color);
	}

	public static void init()
	{
		DEFAULT = new FontStyle(new Font("SansSerif", Font.PLAIN, 30), Color.white);
	}

	public TextRenderer getRenderer()
	{
		return renderer;
	}
}
