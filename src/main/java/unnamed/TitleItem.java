package unnamed;

/**
 * A title card playlist (node kind 11); it plays once and hands over to what follows it.
 */
public class TitleItem extends MenuItem
{
	public TitleItem(MenuScene scene, DataNode node)
	{
		super(scene, node);
	}
}
