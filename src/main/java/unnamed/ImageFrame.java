package unnamed;

import java.awt.Image;

/**
 * A sprite sheet region that is one frame of a screen's art.
 */
public class ImageFrame extends ButtonImage
{
	public ImageFrame(Image sheet, String name, int x, int y, int width, int height)
	{
		super(sheet, name, x, y, width, height);
	}
}
