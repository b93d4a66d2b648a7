// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.util.ArrayList;

/** The player's clock: every 20 ms each started playlist player takes a tick. */
class Ticker extends Thread
{
	private static final ArrayList started = new ArrayList();
	private static Ticker thread;

	private Ticker()
	{
		super("player-clock");
		setDaemon(true);
	}

	static synchronized void add(PlaylistPlayer p)
	{
		if (!started.contains(p))
			started.add(p);
		if (thread == null)
		{
			thread = new Ticker();
			thread.start();
		}
	}

	static synchronized void remove(PlaylistPlayer p)
	{
		started.remove(p);
	}

	public void run()
	{
		while (true)
		{
			Object[] now;
			synchronized (Ticker.class)
			{
				now = started.toArray();
			}
			for (int i = 0; i < now.length; i++)
				((PlaylistPlayer)now[i]).tick();
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}
}
