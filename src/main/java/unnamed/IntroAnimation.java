package unnamed;

/**
 * Brings a layout's frame in without sliding: it fades the frame glyph in over the given number
 * of frames (one frame shows it at once).
 */
public class IntroAnimation extends ReplayableAnimation
{
	public IntroAnimation(MenuLayout layout, MenuHost host, int frames)
	{
		super(host, frames);
	}

	protected void showFrame(int frame)
	{
		if (target != null)
		{
			target.setAlpha(100 * (frame + 1) / frames);
		}
	}
}
