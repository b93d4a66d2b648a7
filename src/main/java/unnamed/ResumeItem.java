package unnamed;

/**
 * The intro playlist shown when the disc returns with a resume point (node kind 111): it plays
 * until the viewer chooses; when nothing follows it, it plays again.
 */
public class ResumeItem extends MenuPlaylist
{
	public ResumeItem(BaseMenuXlet xlet, DataNode node)
	{
		super(xlet, node, null);
	}
}
