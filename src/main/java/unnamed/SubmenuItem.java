package unnamed;

/**
 * The background playlist of a submenu (node kind 8): when nothing follows it, it plays again
 * while the submenu shows.
 */
public class SubmenuItem extends MenuPlaylist
{
	public SubmenuItem(BaseMenuXlet xlet, DataNode node)
	{
		super(xlet, node, null);
	}
}
