package unnamed;

class RefreshRunnable implements Runnable
{
	private final PlaybackManager owner;

	RefreshRunnable(PlaybackManager owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		// Runs PlaybackManager.refresh for the owner each time run is called.
		PlaybackManager.refresh(this.owner);
	}
}
