/*
 * Records a resume point made of the owner item's number and the current player time, then
 * refreshes playback state. It then reschedules itself every delayMillis for as long as the owner
 * still holds key handling.
 */
package unnamed;

public class DelayedAction implements Tickable {
	
	public static int delayMillis = 10000;
	
	protected MenuItem owner;
	protected BaseMenuXlet host;
	
	public DelayedAction(MenuItem owner, BaseMenuXlet host) {
		this.owner = owner;
		this.host = host;
	}
	
	public void onTimerFired(){
		// The timer only acts, and only reschedules, while the owner item is still the host's key
		// handler, so moving focus away ends the repetition.
		if (this.host.getKeyHandler() == this.owner) {
			((WBController) this.host.getPlayer()).setResumePoint(
				this.owner.getNumber(),
				Bluray.getCurrentTime()
			);
			((WBController) this.host.getPlayer()).updatePlaybackState();
			this.host.schedule(delayMillis, this);
		}
	}
	 
	
}
