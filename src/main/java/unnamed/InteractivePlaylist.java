/*
 * Menu item for a playlist that caches its audio and subtitle choices and stores them in the
 * WBController, keyed by playlist number, whenever either changes. Keys go to the superclass
 * first, and Up opens the pop-up menu when the scene has no active node. Pausing and ending
 * release an open VamPlaylistListener pop-up and then store or clear the resume point.
 * suspendInteractive and resume hide and restore subtitles.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class InteractivePlaylist extends MenuItem
{
	/**
	 * While either hidingSubtitles or subtitlesSuppressed is true, onSubtitlesStreamChanged
	 * returns at once; both are cleared on pause, on playlist end and in resume.
	 */
	public boolean hidingSubtitles = false;
	protected boolean subtitlesSuppressed = false;
	/**
	 * Cached values sent to setStreamsForPlaylist as the triple audio, subtitle stream, showing
	 * flag; they start at stream 1 with subtitles off.
	 */
	protected int currentSubtitleStream = 1;
	protected boolean isShowingCurrentSubtitles = false;
	protected int audioStream = 1;
	/**
	 * When true, playlist end exits and reapplies the default audio stream instead of choosing a
	 * next state.
	 */
	public boolean restoring = false;

	protected BaseMenuXlet xlet;
	protected DelayedAction resumeSaver;

	public InteractivePlaylist(MenuScene root, DataNode node)
	{
		super(root, node);
		xlet = (BaseMenuXlet)root;
		resumeSaver = new DelayedAction(this, (BaseMenuXlet)root);
	}

	public void handleKeyEvent(KeyEvent e)
	{
		super.handleKeyEvent(e);

		int code = e.getKeyCode();

		if(getScene().getActiveNode() == null)
		{
			if(code == KeyEvent.VK_UP)
			{
				showPopupMenu();
			}
		}
	}

	public void onResume()
	{
		super.onResume();

		// When restoring, the inherited stream, index and enabled values are copied into the
		// fields before the resumeSaver timer fires.
		if(restoring)
			saveSubtitleState();

		resumeSaver.onTimerFired();
	}

	/**
	 * Clears both subtitle flags and releases the pop-up. It then stores a resume point at the
	 * current time with the pending bookmark and its selection, before the superclass pauses.
	 */
	public void onPause()
	{
		subtitlesSuppressed = false;
		hidingSubtitles = false;

		// Read before releaseSubtitleState clears a LayoutMenu bookmark's selection.
		int selection = ((WBController)xlet.getPlayer()).getPendingBookmark().getSelection();
		releaseSubtitleState();

		((WBController)getScene().getPlayer()).setResumePointWithBookmark(getNumber(), Bluray.getCurrentTime(), ((WBController)xlet.getPlayer()).getPendingBookmark(), selection);
		((WBController)getScene().getPlayer()).updatePlaybackState();

		super.onPause();
	}

	/**
	 * Ends in one of three ways. Restoring exits and reapplies the default audio. A pending state
	 * on the scene is exited to and dispatched. Otherwise the menu is hidden and the superclass
	 * handles the end. The resume point is cleared in each case.
	 */
	public void onPlaylistEnd()
	{
		subtitlesSuppressed = false;
		hidingSubtitles = false;

		RegisterState.setHighlight(false);

		releaseSubtitleState();

		((WBController)getScene().getPlayer()).clearResumePoint();

		if(restoring)
		{
			exitPlaylist();
			reapplyAudioStream();
		}
		else
		{
			if (((BaseMenuXlet)getScene()).hasPendingState())
			{
				exitPlaylist();
				switchState(((BaseMenuXlet)getScene()).getPendingState());
			}
			else
			{
				xlet.setMenuVisible(false);
				super.onPlaylistEnd();
			}
		}
	}

	protected void releaseSubtitleState()
	{
		// Acts only when the key handler's listener is an enabled VamPlaylistListener. A LayoutMenu
		// bookmark has its selection cleared before the pop-up closes.
		if(xlet.getKeyHandler() != null && xlet.getKeyHandler().getListener() instanceof VamPlaylistListener && ((VamPlaylistListener)xlet.getKeyHandler().getListener()).isEnabled())
		{
			if (((WBController)xlet.getPlayer()).getPendingBookmark() instanceof LayoutMenu)
			{
				((LayoutMenu)((WBController)xlet.getPlayer()).getPendingBookmark()).clearSelection();
			}
			xlet.closePopup();
		}
	}

	/**
	 * Timers, streams and resources are released before the key handler is pushed and the active
	 * node released; the overlay is reset only if one exists.
	 */
	protected void exitPlaylist()
	{
		stopTimers();
		resetStreams();
		releaseResources();

		xlet.pushKeyHandler();
		xlet.releaseActiveNode();

 		if(xlet.getOverlay() != null)
			xlet.getOverlay().reset();
	}

	public void onClose()
	{
		xlet.releaseActiveNode();

		super.onClose();
	}

	protected void hideOverlay()
	{
		xlet.hideMenu();
	}

	protected void saveSubtitleState()
	{
		audioStream = getAudioStream();
		currentSubtitleStream = getSubtitleStream();
		isShowingCurrentSubtitles = isShowingSubtitles();
	}

	public void onSubtitlesStreamChanged(int newStream, boolean on)
	{
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - start");

		if(subtitlesSuppressed)
			return;

		if (hidingSubtitles)
			return;

		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - newStream = " + newStream);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - on = " + on);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - hidingSubtitles = " + hidingSubtitles);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - xlet.getFeatureSubtitles() = " + xlet.getCurrentChapter());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - xlet.isShowingFeatureSubtitles() = " + xlet.isSubtitleOn());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - currentSubtitleStream = " + currentSubtitleStream);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - isShowingCurrentSubtitles = " + isShowingCurrentSubtitles);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - xlet.getSubtitleStream_MenuOff() = " + xlet.getSubtitleStream_MenuOff());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - xlet.getSubtitleStreamShowing_MenuOff() = " + xlet.getSubtitleStreamShowing_MenuOff());

		// The cache changes only after the superclass has handled the change; then the full triple
		// is stored for this playlist number.
		super.onSubtitlesStreamChanged(newStream, on);

		currentSubtitleStream = newStream;
		isShowingCurrentSubtitles = on;

		((WBController)getScene().getPlayer()).setStreamsForPlaylist(getNumber(), new int[] {audioStream, currentSubtitleStream, subtitleShowingFlag()});

		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - currentSubtitleStream = " + currentSubtitleStream);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - isShowingCurrentSubtitles = " + isShowingCurrentSubtitles);
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - xlet.getFeatureSubtitles() = " + xlet.getCurrentChapter());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - xlet.isShowingFeatureSubtitles() = " + xlet.isSubtitleOn());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - xlet.getSubtitleStream_MenuOff() = " + xlet.getSubtitleStream_MenuOff());
		Log.write(2, "VamInteractivePlaylist - onSubtitlesStreamChanged - after - xlet.getSubtitleStreamShowing_MenuOff() = " + xlet.getSubtitleStreamShowing_MenuOff());
	}

	public void setAudioStream(int newAudioStream)
	{
		super.setAudioStream(newAudioStream);

		audioStream = newAudioStream;
		((WBController)getScene().getPlayer()).setStreamsForPlaylist(getNumber(), new int[] {audioStream, currentSubtitleStream, subtitleShowingFlag()});
	}

	/**
	 * Encodes the showing state as 1 or 0 for the stored triple.
	 */
	protected int subtitleShowingFlag()
	{
		return isShowingCurrentSubtitles ? 0x01 : 0x00;
	}

	public void reapplyAudioStream()
	{
		setAudioStream(getDefaultAudioStream());
	}

	/**
	 * For an InteractivePlaylist, sets the controller's resume handler as its listener, then pops
	 * and pushes it on that handler; every state is then dispatched.
	 */
	public void switchState(MenuItem state)
	{
		if(state instanceof InteractivePlaylist)
		{
			state.setPlaylistListener(((WBController)getScene().getPlayer()).getResumeHandler());
			((WBController)getScene().getPlayer()).getResumeHandler().popState(state);
			((WBController)getScene().getPlayer()).getResumeHandler().pushState(state);
		}

		state.dispatch();
	}

	/**
	 * Records the player's current subtitle stream and showing state through setSubtitleIndex and
	 * setSubtitleEnabled, then turns subtitles off. The flags are set first, so any subtitle
	 * change reported in between is ignored.
	 */
	public void suspendInteractive()
	{
		hidingSubtitles = true;
		subtitlesSuppressed = true;

		setSubtitleIndex(Bluray.getSubtitleStream());
		setSubtitleEnabled(Bluray.isSubtitleShowing());
		Bluray.setSubtitleShowing(false);
	}

	public void resume()
	{
		// Flags are cleared before the player is updated, so any subtitle report that follows is
		// handled again.
		hidingSubtitles = false;
		subtitlesSuppressed = false;

		Bluray.setSubtitleStream(getSubtitleStream());
		Bluray.setSubtitleShowing(isShowingSubtitles());
	}
}
