/*
 * Drives Source tasks frame by frame. Sources join through onAction and leave through onRelease.
 * Each pass works on a copy of the task list, so a task may remove itself mid-pass. onCancel runs
 * one source to completion by polling advance, which turns wall-clock time into frame numbers.
 */
package unnamed;

import java.util.ArrayList;

public class EventScheduler extends SchedulerBase implements MenuContext
{
	private ArrayList tasks;
	private ArrayList pending;
	private int rate;
	private long lastFrame;
	private long startTime;

	public EventScheduler(int delay)
	{
		rate = delay;
		tasks = new ArrayList();
		pending = new ArrayList();
	}

	public void runPending()
	{
		snapshotTasks();
		for (int i = 0; i < pending.size(); ++i)
		{
			((Source)pending.get(i)).tick();
		}
		tasks.clear();
	}

	public void onAction(Source eventSource)
	{
		tasks.add(eventSource);
	}

	public void onRelease(Source eventSource)
	{
		tasks.remove(eventSource);
	}

	public boolean accepts(Source eventSource)
	{
		return tasks.contains(eventSource);
	}

	public boolean processFrame(int step)
	{
		// The media clock is read at most once per frame, and only when an accepted source needs
		// it; otherwise -1 is passed.
		int clock = -1;
		snapshotTasks();

		// Counted before any source runs, so the result tells whether any task was registered when
		// the frame began.
		int remaining = pending.size();
		for (int i = 0; i < pending.size(); ++i)
		{
			Source source = (Source)pending.get(i);

			if (accepts(source))
			{
				if (source.needsClock() && clock == -1)
				{
					clock = (int)(Bluray.getMediaTimeNanos() / 1000000);
				}

				source.advance(step, clock);
			}
		}

		// Finished sources are ticked in a second loop over the same snapshot, after every source
		// has advanced.
		for (int i = 0; i < pending.size(); ++i)
		{
			Source finished = (Source)pending.get(i);
			if (finished.isFinished())
			{
				finished.tick();
			}
		}
		return remaining > 0;
	}

	public int getRate()
	{
		return rate;
	}

	public void onCancel(Source eventSource)
	{
		lastFrame = -1;
		startTime = System.currentTimeMillis();
		eventSource.start();
		while (!eventSource.isFinished())
		{
			advance();
			try
			{
				Thread.sleep(1);
			}
			catch (InterruptedException ie)
			{
				Thread.currentThread().interrupt();
				break;
			}
		}
	}

	protected void advance()
	{
		long now = System.currentTimeMillis();
		long currentFrame = (now - startTime) / getRate();

		// Frames skipped since the last processed one. With rate 40, start 0 and lastFrame 2, at
		// 170 ms currentFrame is 4 and frameTicks is 1. At 100 ms it is -1 and nothing runs.
		int frameTicks = (int)(currentFrame - lastFrame - 1);

		if (frameTicks >= 0)
		{
			processFrame(frameTicks);
			lastFrame = currentFrame;
		}
	}

	private void snapshotTasks()
	{
		pending.clear();
		int count = tasks.size();
		for (int i = 0; i < count; ++i)
		{
			pending.add(tasks.get(i));
		}
	}
}
