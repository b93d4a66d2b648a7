/*
 * Named thread that calls the target's runStartUp. It logs at level 1 before the call and, through
 * finally, after it, even if it throws.
 */
package unnamed;

class WorkerThread extends Thread
{
	private final BaseMenuXlet target;
	
	WorkerThread(BaseMenuXlet target, String name)
	{
		super(name);
		this.target = target;
	}
	
	public void run()
	{
		try
		{
			Log.write(1, "start run");
		
			target.runStartUp();
		}
		finally
		{
			Log.write(1, "end run");
		}
	}
}
