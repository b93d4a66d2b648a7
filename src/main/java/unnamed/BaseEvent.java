package unnamed;

/**
 * An item that plays no playlist of its own but stands by one: it holds the item it is for and the
 * time to seek to when that item plays (-1 for none), and can be pushed and popped as a state.
 */
public abstract class BaseEvent extends MenuItem
{
	protected MenuItem item;
	protected int seekTime = -1;

	public void setItem(MenuItem item)
	{
		setItem(item, -1);
	}

	public void setItem(MenuItem item, int seekTime)
	{
		this.item = item;
		this.seekTime = seekTime;
	}

	/** The playlist number of the item held, or -1. */
	public int getIndex()
	{
		return item != null ? item.getNumber() : -1;
	}

	public int getSeekTime()
	{
		return seekTime;
	}

	public void setSeekTime(int seekTime)
	{
		this.seekTime = seekTime;
	}

	public void pushState(MenuItem state)
	{
		setItem(state);
	}

	/** Lets go of the item if it is the one held. */
	public void popState(MenuItem state)
	{
		if (item == state)
			reset();
	}

	public void reset()
	{
		item = null;
		seekTime = -1;
	}

	/** The held item started to play: its seek time is used up. */
	public void onPlay()
	{
		seekTime = -1;
	}

	/** The held item was left: next time it plays from its start. */
	public void hide()
	{
		seekTime = -1;
	}
}
