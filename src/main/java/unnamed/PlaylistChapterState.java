package unnamed;

public class PlaylistChapterState extends StreamState
{
	WBController controller;

	public PlaylistChapterState(BaseMenuXlet root, DataNode node, WBController controller, int timeout)
	{
		super(root, node, controller, timeout);

		this.controller = controller;
	}

	public void dispatch()
	{
		// The controller is activated before the superclass dispatches.
		controller.setActive(true);
		super.dispatch();
	}

	public void onResumeChapter()
	{
		controller.setActive(true);
		super.onResumeChapter();
	}

	public void setAudioStream(int stream)
	{
		super.setAudioStream(stream);

		// Stream numbers are 1-based here. For a normal track, every index up to and including the
		// last one except the scene's current playlist gets the scene's audio stream.
		if(getData().getAudioStreams()[getAudioStream() - 1].getType().equals(TrackType.normal))
		{
			for(int i = 0; i <= controller.getLastChapterIndex(); i++)
			{
				if (i != getScene().getPlaylistIndex())
					controller.setIndexTitle(getScene().getAudioStream(), i);
			}
		}
	}

	public void onPlaylistEnd()
	{
		int chapter = RegisterState.getLanguageState();

		if (xlet.currentMenu instanceof EpisodeMenu)
			((EpisodeMenu)xlet.currentMenu).setPinnedIndex(-1);

		// Both branches wrap to index 0 on the last chapter; otherwise they look up the next
		// playlist and fall back to advanceChapter when none is found.
		if (RegisterState.isOverlayVisible())
		{
			if ( chapter == controller.getLastChapterIndex())
			{
				/* If we are on the last chapter wrap around to the first chapter. */
				controller.setCurrentIndex(true, 0);
				super.onPlaylistEnd();
				controller.clearPlayback();
			}
			else
			{
				/* Not at the end, go to the next chapter */
				getScene().hideMenu();
				exitToMenu();

				// A chapter of 0 is looked up as 100; any other value is looked up as itself.
				MenuItem nextPlaylist = controller.findPlaylist(false, chapter == 0 ? 100 : chapter, getAudioLanguage(getAudioStream()));

				if(nextPlaylist != null)
				{
					nextPlaylist.dispatch();
				}
				else
				{
					advanceChapter();
				}
			}
		}
		else
		{
			getScene().hideMenu();
			exitToMenu();
			controller.clearPlayback();
			// The start time is cleared to -1 before the next playlist or chapter is chosen.
			setStartTime(-1L);

			if ( chapter == controller.getLastChapterIndex())
			{
				/* If we are on the last chapter wrap around to the first chapter. */
				super.onPlaylistEnd();
				controller.setCurrentIndex(false, 0);
			}
			else
			{
				/* Not at the end, go to the next chapter */
				MenuItem nextPlaylist = controller.findPlaylist(false, chapter == 0 ? 100 : chapter, getAudioLanguage(getAudioStream()));

				if(nextPlaylist != null)
				{
					nextPlaylist.dispatch();
				}
				else
					advanceChapter();
			}
		}
	}

	public void exitToMenu()
	{
		getScene().hideMenu();

		stopTimers();
		releaseResources();

 		if(getScene().getOverlay() != null)
			getScene().getOverlay().hide();

		if(getListener() != null)
			getListener().hide();

		getScene().pushKeyHandler();
		getScene().releaseActiveNode();
	}

	public void releaseControls()
	{
		getScene().hideMenu();
	}

	private void applyChapterIndex(int newChapter)
	{
		controller.startFeature(newChapter);
	}

	public void skipForward()
	{
		int chapter = RegisterState.getLanguageState() + 1;
		controller.clearPlayback();
		setStartTime(-1L);
		controller.setCurrentIndex(true, chapter);
		controller.startPlayback();
	}

	public void advanceChapter()
	{
		if (RegisterState.isOverlayVisible())
		{
			skipForward();
		}
		else
		{
			int chapter = RegisterState.getLanguageState();
			// Clamped at the last index: with last 5, chapter 2 becomes 3 and chapter 5 stays 5.
			int newChapter = chapter < controller.getLastChapterIndex() ? chapter + 1 : chapter;

			controller.setCurrentIndex(false, newChapter);
			applyChapterIndex(newChapter);

			xlet.chapterMenu.selectButton(1);
			getScene().returnToMenu();
		}
	}
}
