package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

/**
 * One playlist of the disc as the controller plays it. The item plays its playlist through
 * Bluray, keeps its audio stream, subtitle stream and subtitle display choice, receives the
 * player's events (start, chapter, play item, end) and the remote's keys while it plays, and at
 * the end of its playlist hands over to the item linked after it, else to its handler, else to the
 * menu.
 */
public abstract class MenuItem implements Tickable
{
	/** The item whose playlist plays now, or null. */
	protected static volatile MenuItem current;

	protected MenuScene scene;
	protected DataNode data;

	/** The item that plays when this playlist ends (the chain). */
	protected MenuItem next;
	/** Activated at the end when no item is linked. */
	protected MenuItem handler;
	/** Run at the end instead of the chain, once. */
	protected Runnable onComplete;
	protected VamPlaylistListener listener;
	protected ButtonSet buttonSet;

	protected int audioStream = 1;
	protected int subtitleStream = 1;
	protected boolean subtitleShowing = false;
	/** 1-based positions of the selected audio track and subtitle track. */
	protected int currentIndex = 1;
	protected int subTrackIndex = 1;

	/** Idle timeout in milliseconds; 0 means none. */
	protected int timeout;

	/**
	 * For items that do not play a playlist of their own (events, handlers).
	 */
	protected MenuItem()
	{
	}

	public MenuItem(MenuScene scene, DataNode data)
	{
		this.scene = scene;
		this.data = data;
		resetStreams();
	}

	public MenuScene getScene()
	{
		return scene;
	}

	public DataNode getData()
	{
		return data;
	}

	/** The playlist id, which is also the key the controller finds this item by. */
	public int getNumber()
	{
		return data.getNodeId();
	}

	/** The node kind the controller built this item for. */
	public int getType()
	{
		return data.getNodeKind();
	}

	/** The key that starts this playlist through the controller (startPlaylist, getStateAt). */
	public long getStartTime()
	{
		return getNumber();
	}

	public ControlId getDefaultLanguage()
	{
		return data.getLanguage();
	}

	public boolean isEnabled()
	{
		return data.isEnabled();
	}

	// ---- streams

	public int getAudioStream()
	{
		return audioStream;
	}

	/** Sets the audio stream, in the player too while this playlist plays. */
	public void setAudioStream(int stream)
	{
		audioStream = stream;
		if (current == this)
			Bluray.setAudioStream(stream);
	}

	public int getSubtitleStream()
	{
		return subtitleStream;
	}

	public void setSubtitleIndex(int stream)
	{
		subtitleStream = stream;
		if (current == this)
			Bluray.setSubtitleStream(stream);
	}

	public boolean isShowingSubtitles()
	{
		return subtitleShowing;
	}

	public void setSubtitleEnabled(boolean on)
	{
		subtitleShowing = on;
		if (current == this)
			Bluray.setSubtitleShowing(on);
	}

	public void setStreams(int audio, int subtitle, boolean on)
	{
		setAudioStream(audio);
		setSubtitleIndex(subtitle);
		setSubtitleEnabled(on);
	}

	/**
	 * The first normal audio stream of the playlist, else its first audio stream, else 1.
	 */
	public int getDefaultAudioStream()
	{
		CodingTypeSegment[] audio = data.getAudioStreams();
		for (int i = 0; i < audio.length; i++)
		{
			if (TrackType.normal.equals(audio[i].getType()))
				return audio[i].getNumber();
		}
		return audio.length > 0 ? audio[0].getNumber() : 1;
	}

	/** Back to the streams the playlist starts with, for its next play. */
	public void resetStreams()
	{
		audioStream = getDefaultAudioStream();
		subtitleStream = data.getSubtitleStreams().length > 0 ? data.getSubtitleStreams()[0].getNumber() : 1;
		subtitleShowing = false;
	}

	/** The viewer or the player changed the subtitles while this playlist plays. */
	public void onSubtitlesStreamChanged(int stream, boolean on)
	{
		subtitleStream = stream;
		subtitleShowing = on;
		if (listener != null)
			listener.onSubtitlesStreamChanged(stream, on);
	}

	// ---- tracks (1-based): the audio streams are the tracks, the subtitle streams the sub tracks

	public Track getTrack(int index)
	{
		return data.getAudioStreams()[index - 1];
	}

	public int getTrackCount()
	{
		return data.getAudioStreams().length;
	}

	public void selectTrack(int index)
	{
		currentIndex = index;
		setAudioStream(getTrack(index).getNumber());
	}

	public int getCurrentIndex()
	{
		return currentIndex;
	}

	public void setCurrentIndex(int index)
	{
		currentIndex = index;
	}

	public Track getMainTrack()
	{
		return getTrack(currentIndex);
	}

	public Stream getSubTrack(int index)
	{
		return data.getSubtitleStreams()[index - 1];
	}

	public int getSubTrackCount()
	{
		return data.getSubtitleStreams().length;
	}

	public void selectSubTrack(int index)
	{
		subTrackIndex = index;
		setSubtitleIndex(getSubTrack(index).getNumber());
	}

	public int getCurrentSubTrackIndex()
	{
		return subTrackIndex;
	}

	public void setSubTrackEnabled(boolean on)
	{
		setSubtitleEnabled(on);
	}

	public boolean isSubTrackEnabled()
	{
		return isShowingSubtitles();
	}

	// ---- playing and the chain

	public void linkTo(MenuItem item)
	{
		next = item;
	}

	public void setHandler(MenuItem handler)
	{
		this.handler = handler;
	}

	public void setOnComplete(Runnable action)
	{
		onComplete = action;
	}

	public VamPlaylistListener getListener()
	{
		return listener;
	}

	public void setPlaylistListener(VamPlaylistListener listener)
	{
		this.listener = listener;
	}

	public void setButtonSet(ButtonSet buttonSet)
	{
		this.buttonSet = buttonSet;
	}

	/** Plays this item's playlist from the start. */
	public void activate()
	{
		startAt(0);
	}

	/** The hook callers use to start this entry; items that go through the controller override it. */
	public void play()
	{
		activate();
	}

	public void dispatch()
	{
		activate();
	}

	/**
	 * Plays this item's playlist from the chapter (entry mark) given, 0 for the start. The item
	 * that plays now is left first, while its playlist still gives its media time.
	 */
	public void startAt(int chapter)
	{
		Log.write(2, "MenuItem - play playlist " + getNumber() + " kind " + getType() + " from chapter " + chapter);
		if (current != null && current != this)
			current.leave();
		Bluray.playPlaylist(getNumber(), chapter, this);
	}

	/** Plays this item's playlist from the media time given in milliseconds. */
	public void seek(int ms)
	{
		startAt(0);
		if (ms > 0)
			Bluray.seek(ms);
	}

	/** Stops this playlist if it plays. */
	public void stop()
	{
		if (current == this)
		{
			leave();
			Bluray.stop();
		}
	}

	/**
	 * The player started this playlist. The item becomes the one that plays and takes the keys,
	 * its listener picks its streams, the streams are set in the player, the item enters and its
	 * playback resumes.
	 */
	public void onStart()
	{
		boolean entering = current != this;
		if (entering)
		{
			if (current != null)
				current.leave();
			current = this;
			if (scene != null)
				scene.setKeyHandler(this);
			if (listener != null)
				listener.setVamStreams(this);
		}
		// The player reports each change back through onSubtitlesStreamChanged, so the choice is
		// read before it is applied.
		int audio = audioStream;
		int subtitle = subtitleStream;
		boolean on = subtitleShowing;
		if (data != null)
		{
			Bluray.setAudioStream(audio);
			if (data.getSubtitleStreams().length > 0)
				Bluray.setSubtitleStream(subtitle);
			Bluray.setSubtitleShowing(on);
		}
		if (entering)
			onEnter();
		onResume();
		if (listener != null)
			listener.onPlay();
	}

	/** This playlist stops before its end because another one starts. */
	private void leave()
	{
		cancelTimeout();
		onLeave();
		if (listener != null)
			listener.onStopping();
		current = null;
	}

	/** The playlist is left before its end. */
	public void onLeave()
	{
	}

	/**
	 * The playlist reached its end: the completion action runs, else the linked item plays, else
	 * the handler is activated, else the menu returns.
	 */
	public void onPlaylistEnd()
	{
		Log.write(2, "MenuItem - end of playlist " + getNumber());
		cancelTimeout();
		if (current == this)
			current = null;
		if (listener != null)
			listener.onMediaEnd();

		if (onComplete != null)
		{
			Runnable action = onComplete;
			onComplete = null;
			action.run();
		}
		else if (next != null)
		{
			next.activate();
		}
		else if (handler != null)
		{
			handler.activate();
		}
		else if (scene != null)
		{
			((WBController) scene.getPlayer()).returnToMenu();
		}
	}

	/** The player reached a chapter (1-based). */
	public void onSelectIndex(int chapter)
	{
	}

	/** The player reached a play item. */
	public void onTrackChanged(int playItem)
	{
	}

	/** The media time was set. */
	public void onRefresh()
	{
	}

	// ---- keys and the pop-up menu

	public void onKeyPressed(KeyEvent e)
	{
		handleKeyEvent(e);
	}

	public void onKeyTyped(KeyEvent e)
	{
	}

	public void onKeyReleased(KeyEvent e)
	{
	}

	/**
	 * Every key restarts the idle timeout; the pop-up menu key opens the pop-up menu when no menu
	 * shows.
	 */
	public void handleKeyEvent(KeyEvent e)
	{
		cancelTimeout();
		if (e.getKeyCode() == HRcEvent.VK_POPUP_MENU && scene != null && scene.getActiveNode() == null)
			showPopupMenu();
		else
			onIdle();
	}

	public void showPopupMenu()
	{
		((BaseMenuXlet) scene).showMainMenu();
		onIdle();
	}

	protected void hideOverlay()
	{
		((BaseMenuXlet) scene).hideMenu();
	}

	public void setTimeout(int ms)
	{
		timeout = ms;
	}

	/** Starts the idle timeout; when it fires the pop-up menu is put away. */
	public void onIdle()
	{
		if (timeout > 0 && scene != null)
			scene.schedule(timeout, this);
	}

	public void cancelTimeout()
	{
		if (scene != null)
			scene.cancel(this);
	}

	/** The idle timeout ran out: the pop-up menu goes away. */
	public void onTimerFired()
	{
		hideOverlay();
	}

	/** The item steps back for its pop-up menu. */
	public void onDeactivate()
	{
		showPopupMenu();
	}

	public void stopTimers()
	{
		cancelTimeout();
	}

	// ---- state hooks (subclasses add to them)

	/** The item became the playing one. */
	public void onEnter()
	{
	}

	public void onActivate()
	{
	}

	public void onPause()
	{
		cancelTimeout();
	}

	public void onResume()
	{
		onIdle();
	}

	/** The item's menu closes: the pop-up goes away and the scene gets its keys back. */
	public void onClose()
	{
		hideOverlay();
		if (scene != null && scene.isKeyHandler(this))
			scene.pushKeyHandler();
	}

	public void onDismiss()
	{
		onClose();
	}

	/** Back from this entry: the item to return to plays. */
	public void onBack()
	{
		MenuItem fallback = getFallbackItem();
		if (fallback != null)
			fallback.activate();
	}

	/** The item that plays when the viewer goes back from this one: the one linked after it. */
	public MenuItem getFallbackItem()
	{
		return next;
	}

	/** Drops what the item holds for playback: its completion action and its listener's item. */
	public void releaseResources()
	{
		onComplete = null;
		if (listener != null)
			listener.reset();
	}
}
