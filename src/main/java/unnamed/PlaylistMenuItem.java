package unnamed;

/**
 * A playlist of the feature menu chain (node kind 102), played before the feature.
 */
public class PlaylistMenuItem extends MenuItem
{
	public PlaylistMenuItem(BaseMenuXlet xlet, DataNode node, WBController controller)
	{
		super(xlet, node);
	}
}
