/*
 * Singly linked events, each bound to a slot; dispatch posts this event to Bluray under its slot,
 * and notifyNext dispatches the next event if one is set.
 */
package unnamed;

public class ChainedEvent extends BaseEvent
{
	private ChainedEvent next;
	private int slot;

	public ChainedEvent(int slot)
	{
		this.slot = slot;
		this.next = null;
	}

	public void setNext(ChainedEvent chainedEvent)
	{
		next = chainedEvent;
	}

	public ChainedEvent getNext()
	{
		return(next);
	}

	public void dispatch()
	{
		Bluray.postEvent(slot, 0, this);
	}

	public void notifyNext()
	{
		if(next != null)
		{
			next.dispatch();
		}
	}

	public int getSlot()
	{
		return(slot);
	}

}
