package unnamed;

class SeekAwareListener extends InteractivePlaylist
{
	private final DataNode context;
	private final WBController owner;

	SeekAwareListener(WBController owner, MenuScene application, DataNode menu, DataNode context)
	{
		super(application, menu);
		this.owner = owner;
		this.context = context;
	}

	/**
	 * Leaves the playlist when the xlet reports the context node as current,
	 * otherwise keeps the default handling.
	 * @see InteractivePlaylist#onEnter()
	 */
	public void onEnter()
	{
		if (xlet.isCurrentNode(context.getDepth(), context.getNodeId()))
		{
			// The playlist is left first; the audio stream is set again afterwards.
			exitPlaylist();
			reapplyAudioStream();
		}
		else
		{
			super.onEnter();
		}
	}
}
