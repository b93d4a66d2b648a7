package unnamed;

import java.util.ArrayList;

/**
 * Fades glyphs in: a screen's glyphs over the screen's in duration, or the target alone.
 */
public class InTransition extends Animation
{
	/** The glyphs whose parents are not among them; fading these fades the rest with them. */
	protected Glyph[] glyphs;

	public InTransition(MenuHost host, int frames)
	{
		super(host, frames);
	}

	public void setGlyphs(Screen screen, Glyph[] all)
	{
		glyphs = topLevel(all);
		setFrameCount(screen.getInDuration());
	}

	/** Frames for a duration in ms at the scheduler's frame rate; at least one. */
	protected void setFrameCount(int millis)
	{
		frames = Math.max(1, millis / ((EventScheduler) host).getRate());
		first = 0;
		last = frames - 1;
		finalFrame = frames - 1;
	}

	protected void showFrame(int frame)
	{
		setAlpha(100 * (frame + 1) / frames);
	}

	protected void setAlpha(int alpha)
	{
		if (glyphs == null)
		{
			target.setAlpha(alpha);
			return;
		}
		for (int i = 0; i < glyphs.length; i++)
		{
			glyphs[i].setAlpha(alpha);
		}
	}

	private static Glyph[] topLevel(Glyph[] all)
	{
		ArrayList result = new ArrayList();
		for (int i = 0; i < all.length; i++)
		{
			boolean nested = false;
			for (int j = 0; j < all.length; j++)
			{
				if (all[i].getParent() == all[j])
				{
					nested = true;
				}
			}
			if (!nested)
			{
				result.add(all[i]);
			}
		}
		return (Glyph[]) result.toArray(new Glyph[result.size()]);
	}
}
