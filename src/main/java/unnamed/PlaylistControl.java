/*
 * Every member is an abstract method. The only checked exception is InterruptedException from
 * onTitleStart, so code calling it must catch or declare it.
 */
package unnamed;

/**
 * Control contract covering audio and subtitle stream selection, menu transitions, title, chapter
 * and playlist playback, and MenuItem states that can be pushed, popped, replaced and looked up by key.
 */
public interface PlaylistControl
{
	public ControlId getMenuLanguage();

	public void refresh();

	public void reset();

	public void setAudioStream(int stream);

	public int getAudioStream();

	public void setFeatureSubtitles(int stream, boolean narrative);

	public int getFeatureSubtitles();

	public boolean isSubtitleOn();

	/**
	 * transitionFrom, transitionTo and swapItems take the same from, to and position arguments.
	 */
	public void transitionFrom(Menu from, Menu to, int position);

	public void transitionTo(Menu from, Menu to, int position);

	public void showItem(Menu item, int position);

	public void swapItems(Menu from, Menu to, int position);

	public void setItemEnabled(Menu item, boolean on);

	public void startFeature(int index);

	public MainItem getCurrentItem();

	public void setSubtitleStream(int stream, int chapter);

	public int getCurrentChapter();

	public void playWithResume(int playlist);

	public void jumpToChapter(int chapter, int subIndex);

	public void setIndexTitle(int title, int index);

	public int getIndexTitle(int index);

	public void returnToMenu();

	public void stopCurrentPlaylist();

	public void addItem(Menu item);

	public void removeItem(Menu item);

	public void placeItem(Menu item, int title, int chapter);

	public void activateItem(Menu item);

	/**
	 * Called when a title starts.
	 */
	public void onTitleStart(int title) throws InterruptedException;

	public void seekTo(int time);

	/**
	 * pushState, popState and replaceState each take the state object itself, and hasState tests
	 * for that same object.
	 */
	public void pushState(MenuItem state);

	public void popState(MenuItem state);

	public void replaceState(MenuItem state);

	public boolean hasState(MenuItem state);

	/**
	 * getStateByKey returns one state and getStatesByKey returns every state for a key.
	 * getStateByKeyWith narrows the match with a ControlId.
	 */
	public MenuItem getStateByKey(byte key);

	public MenuItem getStateByKeyWith(byte key, ControlId id);

	public MenuItem[] getStatesByKey(byte key);

	public MenuItem getStateAt(int index);

	public boolean isPlaying();

	public int getCurrentTitle();

	public void makeTitleCurrent(int title);

	public void playFromChapter(int chapter);

	public void pause();

	public boolean isPaused();

	public void close();

	/**
	 * Build the playlists and menus from the playlist table.
	 */
	public void start();

	/**
	 * Looks up a playlist by a byte type and a ControlId, the same kinds of argument that
	 * getStateByKeyWith takes.
	 */
	public MenuItem findPlaylistByLanguage(byte type, ControlId language);

	public void selectSubtitleStream(int stream, int pending);

	public int getSubIndex();
}
