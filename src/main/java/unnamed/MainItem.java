package unnamed;

/**
 * The feature: a playlist with chapters, audio and subtitle tracks and a start position (resume),
 * whose pop-up menu hides after the idle timeout.
 */
public abstract class MainItem extends MenuItem
{
	/** Where the feature starts, in milliseconds; -1 for its beginning. */
	protected long startOffset = -1L;
	/** The chapter the player reached (1-based), 0 before the first. */
	protected int selectedIndex = 0;
	protected PageState pageState;
	protected ResumeListener resumeListener;

	public MainItem(BaseMenuXlet xlet, DataNode data, int timeout)
	{
		super(xlet, data);
		this.timeout = timeout;
	}

	/** Plays the feature from its start position, or from the beginning. */
	public void activate()
	{
		startFeature();
	}

	/** Plays the feature, from its start position when it has one (resume). */
	public void startFeature()
	{
		if (startOffset > 0)
		{
			seek((int) startOffset);
			if (resumeListener != null)
				resumeListener.onResume(this);
		}
		else
		{
			startAt(0);
		}
	}

	/**
	 * The feature plays full screen: the menu and its timeout go away until the viewer calls the
	 * pop-up. From now on the feature keeps its position stored (onExit) and, with the xlet's tick
	 * target, the chapter register in step with the playback time.
	 */
	public void onEnter()
	{
		((BaseMenuXlet) getScene()).hideMenu();
		((WBController) getScene().getPlayer()).stopTimer();
		onExit();
		if (((BaseMenuXlet) getScene()).tickTarget != null)
			((WBController) getScene().getPlayer()).scheduleTick();
	}

	/** Goes to a chapter: the feature plays from there. */
	public void jumpTo(int chapter)
	{
		startAt(chapter);
	}

	/** Media time of the playing feature in nanoseconds. */
	public long getMediaTime()
	{
		return Bluray.getMediaTimeNanos();
	}

	public void setStartTime(long ms)
	{
		startOffset = ms;
	}

	public long getOffset()
	{
		return startOffset;
	}

	public boolean isAtStart()
	{
		return startOffset <= 0;
	}

	public void onSelectIndex(int chapter)
	{
		selectedIndex = chapter;
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/** The number of chapters of the feature. */
	public int getChapterCount()
	{
		return ((WBController) getScene().getPlayer()).getChapterCount();
	}

	public boolean isInteractive()
	{
		return getData().isInteractive();
	}

	public boolean isTerminal()
	{
		return getData().isTerminal();
	}

	public DataNode getCurrentNode()
	{
		return getData();
	}

	/** The child node at the index, or the feature's own node. */
	public DataNode getNodeAt(int index)
	{
		DataNode[] children = getData().getChildren();
		return index >= 0 && index < children.length ? children[index] : getData();
	}

	/** The audio track with the stream number, or null. */
	public Track getAudioTrack(int number)
	{
		CodingTypeSegment[] audio = getData().getAudioStreams();
		for (int i = 0; i < audio.length; i++)
		{
			if (audio[i].getNumber() == number)
				return audio[i];
		}
		return null;
	}

	/** The subtitle track with the stream number, or null. */
	public Stream getSubtitleTrack(int number)
	{
		Stream[] subtitles = getData().getSubtitleStreams();
		for (int i = 0; i < subtitles.length; i++)
		{
			if (subtitles[i].getNumber() == number)
				return subtitles[i];
		}
		return null;
	}

	/** Back to the start: no start position, no chapter reached. */
	public void reset()
	{
		startOffset = -1L;
		selectedIndex = 0;
	}

	/** Back to the start with the streams the feature starts with. */
	public void resetState()
	{
		reset();
		resetStreams();
	}

	public void setPageState(PageState pageState)
	{
		this.pageState = pageState;
	}

	public void setResumeListener(ResumeListener resumeListener)
	{
		this.resumeListener = resumeListener;
	}

	public void onResumeChapter()
	{
		jumpTo(selectedIndex);
	}

	public void onStreamChanged(int stream, boolean jump)
	{
	}

	public void setTargetIndex(int index)
	{
	}

	public void setJumpEnabled(boolean jump)
	{
	}

	public void onExit()
	{
		cancelTimeout();
	}

	public void onDispose()
	{
		stop();
	}
}
