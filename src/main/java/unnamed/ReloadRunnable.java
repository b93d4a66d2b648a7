package unnamed;

class ReloadRunnable implements Runnable
{
	private final PlaybackManager owner;

	ReloadRunnable(PlaybackManager owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		( (PlaylistChapterState) PlaybackManager.xletOf(this.owner).getPlaylistManager().getCurrentItem()).advanceChapter();
	}
}
