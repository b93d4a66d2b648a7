package unnamed;

/**
 * A menu background playlist (node kinds 61 and 63): when nothing follows it, it plays again
 * while the menu shows.
 */
public class MenuPlaylist extends MenuItem
{
	public MenuPlaylist(BaseMenuXlet xlet, DataNode node, WBController controller)
	{
		super(xlet, node);
	}

	public void onPlaylistEnd()
	{
		if (next == null && handler == null && onComplete == null)
			startAt(0);
		else
			super.onPlaylistEnd();
	}
}
