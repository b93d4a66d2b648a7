/*
 * A Runnable that casts the owner's current item to PlaylistChapterState and advances its chapter.
 */
package unnamed;

class ReloadRunnable implements Runnable
{
	private final WBController owner;

	ReloadRunnable(WBController owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		( (PlaylistChapterState) this.owner.getCurrentItem()).advanceChapter();
	}
}
