package unnamed;

/**
 * Fades glyphs out: a screen's glyphs over the screen's out duration, or the target alone. At
 * the end they are opaque again, for the next time they are shown.
 */
public class OutTransition extends InTransition
{
	public OutTransition(MenuHost host, int frames)
	{
		super(host, frames);
	}

	public void setGlyphs(Screen screen, Glyph[] all)
	{
		super.setGlyphs(screen, all);
		setFrameCount(screen.getOutDuration());
	}

	protected void showFrame(int frame)
	{
		setAlpha(100 - 100 * (frame + 1) / frames);
	}

	protected void onFinish()
	{
		setAlpha(100);
	}
}
