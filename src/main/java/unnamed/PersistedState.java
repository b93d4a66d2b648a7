/*
 * Event holding an audio stream, a subtitle stream index and a subtitle-on flag, defaulting to 1,
 * 1 and off. It pushes all three to the player on enter and on resume.
 */
package unnamed;

public class PersistedState extends ChainedEvent
{
	private int stream = 1;
	private int index = 1;
	private boolean enabled = false;

	public PersistedState(int id)
	{
		super(id);
	}

	/**
	 * Sets all three values without applying them; they take effect at the next onEnter or
	 * onResume.
	 */
	public void restore(int stream, int index, boolean enabled)
	{
		this.stream = stream;
		this.index = index;
		this.enabled = enabled;
	}

	@Override
	public void onEnter()
	{
		applyState();
	}

	@Override
	public void onResume()
	{
		applyState();
	}

	public int getStream()
	{
		return stream;
	}
	public void setStream(int stream)
	{
		this.stream = stream;
	}

	public int getIndex()
	{
		return index;
	}
	public void setIndex(int index)
	{
		this.index = index;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	protected void applyState()
	{
		Bluray.setAudioStream(stream);
		Bluray.setSubtitleStream(index);
		Bluray.setSubtitleShowing(enabled);
	}
}
