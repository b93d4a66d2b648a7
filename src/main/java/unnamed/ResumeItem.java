package unnamed;

/**
 * The intro playlist shown when the disc returns with a resume point (node kind 111): it plays
 * until the viewer chooses; when nothing follows it, it plays again.
 */
public class ResumeItem extends MenuItem
{
	public ResumeItem(MenuScene scene, DataNode node)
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
