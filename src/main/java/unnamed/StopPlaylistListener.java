/*
 * Replaces the parent's stop handling. It clears subtitle hiding, marks playback inactive, and
 * resets the saved position and timestamp, without any stream syncing.
 */
package unnamed;

class StopPlaylistListener extends VamPlaylistListener
{
	private final WBController owner;

	StopPlaylistListener(WBController owner, BaseMenuXlet application)
	{
		super(application);
		this.owner = owner;
	}

	public void onStopping()
	{
		hidingSubtitles = false;

		application.setPlaybackActive(false);

		lastPosition = 0;
		savedTimestamp = -1;
	}
}
