package unnamed;

public class PlaylistChapterState extends StreamState
{
	WBController chapterSlider;

	public PlaylistChapterState(BaseMenuXlet root, DataNode next, WBController bdState, int id)
	{
		super(root, next, bdState, id);

		chapterSlider = bdState;
	}

	public void dispatch()
	{
		// The slider is activated before the superclass dispatches.
		chapterSlider.setActive(true);
		super.dispatch();
	}

	public void onResumeChapter()
	{
		chapterSlider.setActive(true);
		super.onResumeChapter();
	}

	public void setAudioStream(int stream)
	{
		super.setAudioStream(stream);

		// Stream numbers are 1-based here. For a normal track, every index up to and including the
		// last one except the scene's current playlist gets the scene title.
		if(getData().getLayers()[getAudioStream() - 1].getType().equals(TrackType.normal))
		{
			for(int i = 0; i <= chapterSlider.getLastChapterIndex(); i++)
			{
				if (i != getScene().getPlaylistIndex())
					chapterSlider.setOffset(getScene().getTitle(), i);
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
			if ( chapter == chapterSlider.getLastChapterIndex())
			{
				/* If we are on the last chapter wrap around to the first chapter. */
				chapterSlider.setCurrentIndex(true, 0);
				super.onPlaylistEnd();
				chapterSlider.clearPlayback();
			}
			else
			{
				/* Not at the end, go to the next chapter */
				getScene().hideMenu();
				exitToMenu();

				// A chapter of 0 is looked up as 100; any other value is looked up as itself.
				MenuItem nextPlaylist = chapterSlider.findPlaylist(false, chapter == 0 ? 100 : chapter, getStreamType(getAudioStream()));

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
			chapterSlider.clearPlayback();
			// The start time is cleared to -1 before the next playlist or chapter is chosen.
			setStartTime(-1L);

			if ( chapter == chapterSlider.getLastChapterIndex())
			{
				/* If we are on the last chapter wrap around to the first chapter. */
				super.onPlaylistEnd();
				chapterSlider.setCurrentIndex(false, 0);
			}
			else
			{
				/* Not at the end, go to the next chapter */
				MenuItem nextPlaylist = chapterSlider.findPlaylist(false, chapter == 0 ? 100 : chapter, getStreamType(getAudioStream()));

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
		chapterSlider.selectIndex(newChapter);
	}

	public void skipForward()
	{
		int chapter = RegisterState.getLanguageState() + 1;
		chapterSlider.clearPlayback();
		setStartTime(-1L);
		chapterSlider.setCurrentIndex(true, chapter);
		chapterSlider.startPlayback();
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
			int newChapter = chapter < chapterSlider.getLastChapterIndex() ? chapter + 1 : chapter;

			chapterSlider.setCurrentIndex(false, newChapter);
			applyChapterIndex(newChapter);

			xlet.chapterMenu.selectButton(1);
			getScene().resetPlayer();
		}
	}
}
