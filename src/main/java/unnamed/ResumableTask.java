package unnamed;

public class ResumableTask extends StatusScreen
{

	// Constructors
	public ResumableTask(MenuScene application, DataNode context)
	{
		super(application, context);
	}

	/**
	 * Starts the playlist of this entry.
	 * @see StatusScreen#play()
	 */
	public void play() {
		( (WBController) player.getPlayer()).startPlaylist(2, 8, getStartTime());
	}

	public void onResume() {
		super.onResume();

		// Needs the player to hold an item for this entry's user data.
		if (player.getPlayer().getStateAt((int) this.getStartTime()).getData().isInteractive()) {
			player.enableMenu(true, true);
		}
	}

	/**
	 * The menu is marked inactive before the superclass pause runs, and active only after the
	 * superclass activation.
	 */
	public void onPause() {
		player.setMenuActive( false);
		super.onPause();
	}

	public void onActivate() {
		super.onActivate();
		player.setMenuActive( true);
	}

	public void scheduleTask() {
		player.setMenuActive( false);
		// plays this entry's playlist again, with this object as its listener
		Bluray.play(getStartTime(), 2, this);
	}
}
