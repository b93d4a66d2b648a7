package unnamed;

/**
 * An effect run by the event scheduler, one frame per scheduler frame. Each frame moves the target
 * glyph to that frame's entry in the x and y offset tables (when set); subclasses do more.
 * play(first, last, finalFrame) runs frames first..last; finishing early (tick) jumps to
 * finalFrame.
 */
public class Animation implements Source
{
	protected final MenuHost host;
	protected Glyph target;
	protected int frames;
	protected int[] xOffsets;
	protected int[] yOffsets;
	/** Width and height tables of a scaling effect, one entry a frame. */
	protected int[] widths;
	protected int[] heights;
	protected int first;
	protected int last;
	protected int finalFrame;
	private int current;

	public Animation(MenuHost host, int frames)
	{
		this.host = host;
		this.frames = frames;
		last = frames - 1;
		finalFrame = frames - 1;
		current = frames;
	}

	public void setTarget(Glyph glyph)
	{
		target = glyph;
	}

	public void setXOffsets(int[] offsets)
	{
		xOffsets = offsets;
	}

	public void setYOffsets(int[] offsets)
	{
		yOffsets = offsets;
	}

	public void setWidths(int[] values)
	{
		widths = values;
	}

	public void setHeights(int[] values)
	{
		heights = values;
	}

	public int getFrameCount()
	{
		return frames;
	}

	/** Whether the effect should be run to its end at once instead of frame by frame. */
	public boolean isInstant()
	{
		return false;
	}

	public void play(int firstFrame, int lastFrame, int endFrame)
	{
		first = firstFrame;
		last = lastFrame;
		finalFrame = endFrame;
		start();
	}

	/** Finishes a run still going, then starts again from the first frame. */
	public void start()
	{
		tick();
		current = first;
		onStart();
		host.onAction(this);
	}

	/** Finishes the run at once: shows the final frame and leaves the scheduler. */
	public void tick()
	{
		if (!host.accepts(this))
		{
			return;
		}
		showFrame(finalFrame);
		current = last + 1;
		host.onRelease(this);
		onFinish();
	}

	/**
	 * Shows the next frame; skipped frames (step) are jumped over, never past the last frame.
	 */
	public void advance(int step, int offset)
	{
		if (current > first)
		{
			current = Math.min(current + step, last);
		}
		showFrame(current);
		++current;
	}

	public boolean isFinished()
	{
		return current > last;
	}

	public boolean needsClock()
	{
		return false;
	}

	protected void onStart()
	{
	}

	protected void onFinish()
	{
	}

	/** Moves the target to the frame's offsets. */
	protected void showFrame(int frame)
	{
		if (target == null)
		{
			return;
		}
		int x = xOffsets != null ? xOffsets[frame] : target.getLeft();
		int y = yOffsets != null ? yOffsets[frame] : target.getTop();
		target.setPosition(x, y);
		if (widths != null && heights != null && target instanceof Sequence)
		{
			((Sequence) target).setSize(widths[frame], heights[frame]);
		}
	}
}
