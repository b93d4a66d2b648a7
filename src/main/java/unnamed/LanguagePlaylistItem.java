package unnamed;

/**
 * A playlist made for one language (node kind 17): it plays with the subtitles of its language
 * shown, when it has them.
 */
public class LanguagePlaylistItem extends MenuItem
{
	public LanguagePlaylistItem(MenuScene scene, DataNode node)
	{
		super(scene, node);
		Stream[] subtitles = node.getSubtitleStreams();
		for (int i = 0; i < subtitles.length; i++)
		{
			if (subtitles[i].getLanguage() == getDefaultLanguage())
			{
				subtitleStream = subtitles[i].getNumber();
				subtitleShowing = true;
				break;
			}
		}
	}
}
