package unnamed;

/**
 * The page state shared by the feature playlists: the xlet whose pages they show.
 */
public class PageState {
	protected BaseMenuXlet xlet;

	public PageState(BaseMenuXlet xlet) {
		this.xlet = xlet;
	}
}
