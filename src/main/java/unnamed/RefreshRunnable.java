package unnamed;

class RefreshRunnable implements Runnable
{
	private final WBController owner;

	RefreshRunnable(WBController owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		// Runs the owner's refresh each time run is called.
		this.owner.refresh();
	}
}
