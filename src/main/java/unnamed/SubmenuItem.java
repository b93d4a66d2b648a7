package unnamed;

/**
 * The background playlist of a submenu (node kind 8): when nothing follows it, it plays again
 * while the submenu shows.
 */
public class SubmenuItem extends MenuItem
{
	public SubmenuItem(MenuScene scene, DataNode node)
	{
		super(scene, node);
	}

	public void onPlaylistEnd()
	{
		if (next == null && handler == null && onComplete == null)
			startAt(0);
		else
			super.onPlaylistEnd();
	}
}
