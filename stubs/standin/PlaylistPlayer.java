// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.util.ArrayList;
import java.util.EventObject;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.MediaTimeSetEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.service.selection.ServiceContentHandler;

import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeEvent;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeListener;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.davic.media.MediaTimePositionChangedEvent;

/**
 * The title's video player: plays one playlist on the player's clock. Media time runs at the
 * rate from the playlist's start to its end (the .mpls file's play items), marks and play items
 * are reported as playback reaches them, and the audio and subtitle streams come from its STN table.
 */
class PlaylistPlayer implements javax.media.Player, ServiceContentHandler
{

	private final RegisterAccess registers = RegisterAccess.getInstance();
	private final ArrayList controllerListeners = new ArrayList();
	private final ArrayList playbackListeners = new ArrayList();
	private final ArrayList offsetListeners = new ArrayList();
	private final Control[] controls;

	private Mpls playlist;
	private int state = Unrealized;
	private boolean closed;
	/** Media time (ns) at the wall-clock instant baseWall (System.nanoTime). */
	private long base;
	private long baseWall;
	/** Media time up to which marks and play items were reported. */
	private long reported;
	private float rate = 1f;

	PlaylistPlayer()
	{
		ArrayList c = new ArrayList();
		c.add(new Playback());
		c.add(new Audio());
		c.add(new Subtitles());
		if ("YES".equals(System.getProperty("bluray.profile.5")))
			c.add(new OffsetSequence());
		controls = (Control[])c.toArray(new Control[c.size()]);
	}

	/** Loads a playlist in place of the one before it (stopped), media time 0, and checks the stream registers. */
	synchronized void load(Mpls m)
	{
		if (state == Started)
			stop();
		playlist = m;
		base = 0;
		rate = 1f;
		state = Unrealized;
		registers.setPSR(6, m.id);
		registers.setPSR(1, pick(registers.getPSR(1), m.audioLang, 16));
		registers.setPSR(2, pick(registers.getPSR(2) & 0xFFF, m.subtitleLang, 17) | (registers.getPSR(2) & 0x80000000));
		Player.log("playlist " + name() + " loaded: " + ms(duration()) + " ms, " + m.markTime.length + " marks, "
				+ m.audioLang.length + " audio, " + m.subtitleLang.length + " subtitle streams");
	}

	/** The stream number kept if the playlist has it, else the first stream in the language of the PSR, else stream 1 (0: none). */
	private int pick(int current, String[] langs, int langPsr)
	{
		if (current >= 1 && current <= langs.length)
			return current;
		int code = registers.getPSR(langPsr);
		for (int i = 0; i < langs.length; i++)
			if (Player.languageCode(langs[i]) == code)
				return i + 1;
		return langs.length > 0 ? 1 : 0;
	}

	boolean isClosed()
	{
		return closed;
	}

	String name()
	{
		return playlist == null ? "none" : new java.text.DecimalFormat("00000").format(playlist.id);
	}

	private long duration()
	{
		return playlist == null ? 0 : ns(playlist.duration());
	}

	/** 45 kHz ticks in nanoseconds. */
	private static long ns(long ticks)
	{
		return ticks * 200000 / 9;
	}

	private static long ms(long ns)
	{
		return ns / 1000000;
	}

	public synchronized int getState()
	{
		return state;
	}

	public synchronized void prefetch()
	{
		// In this stub, prefetch only raises the state to Prefetched and posts no event, unlike
		// JMF, where a completed prefetch posts a PrefetchCompleteEvent to the controller
		// listeners.
		if (state < Prefetched)
			state = Prefetched;
	}

	public synchronized void close()
	{
		// Closing here only stops playback, marks the player closed and takes it off the clock,
		// posting no ControllerClosedEvent, unlike JMF, where closing a controller posts one.
		stop();
		closed = true;
		state = Unrealized;
		Ticker.remove(this);
		Player.log("playlist " + name() + " player closed");
	}

	public synchronized void start()
	{
		if (closed || state == Started || playlist == null)
			return;
		// This stub goes straight to Started from any state and posts only the StartEvent, unlike
		// JMF, where starting an unrealized or unprefetched player first realizes and prefetches
		// it and posts RealizeCompleteEvent and PrefetchCompleteEvent.
		int previous = state < Prefetched ? Prefetched : state;
		state = Started;
		baseWall = System.nanoTime();
		reported = base - 1;
		Player.log("playlist " + name() + " playing from " + ms(base) + " ms at rate " + rate);
		post(new StartEvent(this, previous, Started, Started, new Time(base), new Time(baseWall)));
		Ticker.add(this);
		tick();
	}

	public synchronized void stop()
	{
		if (state != Started)
			return;
		base = getMediaNanoseconds();
		state = Prefetched;
		Ticker.remove(this);
		Player.log("playlist " + name() + " stopped at " + ms(base) + " ms");
		// A plain StopEvent is posted here, unlike JMF, where a stop requested through stop()
		// posts a StopByRequestEvent.
		post(new StopEvent(this, Started, Prefetched, Prefetched, new Time(base)));
	}

	public synchronized void setMediaTime(Time now)
	{
		long t = Math.max(0, Math.min(now.getNanoseconds(), duration()));
		base = t;
		baseWall = System.nanoTime();
		reported = t - 1;
		registers.setPSR(8, (int)(t * 9 / 200000));
		Player.log("playlist " + name() + " media time set to " + ms(t) + " ms");
		post(new MediaTimeSetEvent(this, new Time(t)));
		post(new MediaTimePositionChangedEvent(this));
		if (state == Started)
			tick();
	}

	public synchronized long getMediaNanoseconds()
	{
		if (state != Started)
			return base;
		long t = base + (long)((System.nanoTime() - baseWall) * (double)rate);
		return Math.max(0, Math.min(t, duration()));
	}

	public synchronized float setRate(float factor)
	{
		base = getMediaNanoseconds();
		baseWall = System.nanoTime();
		rate = factor;
		Player.log("playlist " + name() + " rate " + factor);
		post(new RateChangeEvent(this, factor));
		return factor;
	}

	public synchronized float getRate()
	{
		return rate;
	}

	public synchronized Time getDuration()
	{
		return new Time(duration());
	}

	/** Clock tick: reports the marks and play items passed, keeps PSR 5 and 8, and ends the playlist at its end. */
	synchronized void tick()
	{
		if (state != Started)
			return;
		long now = getMediaNanoseconds();
		long lo = Math.min(reported, now), hi = Math.max(reported, now);
		reported = now;
		int chapter = 0;
		for (int i = 0; i < playlist.markTime.length; i++)
			if (playlist.markType[i] == 1 && ns(playlist.markTime[i]) <= now)
				chapter++;
		if (registers.getPSR(5) != chapter)
		{
			registers.setPSR(5, chapter);
			Player.log("chapter " + chapter);
		}
		for (int i = 0; i < playlist.markTime.length; i++)
		{
			long t = ns(playlist.markTime[i]);
			if (t > lo && t <= hi)
				postPlayback(new PlaybackMarkEvent(this, i));
		}
		for (int i = 0; i < playlist.itemStart.length - 1; i++)
		{
			long t = ns(playlist.itemStart[i]);
			if (t > lo && t <= hi)
				postPlayback(new PlaybackPlayItemEvent(this, i));
		}
		registers.setPSR(8, (int)(now * 9 / 200000));
		if (rate > 0 && now >= duration())
		{
			base = duration();
			state = Prefetched;
			Ticker.remove(this);
			Player.log("playlist " + name() + " ended at " + ms(base) + " ms");
			post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(base)));
		}
		else if (rate < 0 && now <= 0)
		{
			Player.log("playlist " + name() + " reached its start");
			setRate(1f);
		}
	}

	public Control getControl(String forName)
	{
		try
		{
			Class type = Class.forName(forName, false, PlaylistPlayer.class.getClassLoader());
			for (int i = 0; i < controls.length; i++)
				if (type.isInstance(controls[i]))
					return controls[i];
		}
		catch (ClassNotFoundException e)
		{
		}
		return null;
	}

	public void addControllerListener(ControllerListener listener)
	{
		synchronized (controllerListeners)
		{
			if (!controllerListeners.contains(listener))
				controllerListeners.add(listener);
		}
	}

	public void removeControllerListener(ControllerListener listener)
	{
		synchronized (controllerListeners)
		{
			controllerListeners.remove(listener);
		}
	}

	/** Sends an event to the listeners on the player's event thread. */
	private void post(final ControllerEvent e)
	{
		final Object[] to;
		synchronized (controllerListeners)
		{
			to = controllerListeners.toArray();
		}
		Player.postEvent(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < to.length; i++)
					((ControllerListener)to[i]).controllerUpdate(e);
			}
		});
	}

	private void postPlayback(final EventObject e)
	{
		final Object[] to;
		synchronized (playbackListeners)
		{
			to = playbackListeners.toArray();
		}
		Player.log((e instanceof PlaybackMarkEvent ? "mark " + ((PlaybackMarkEvent)e).getMarkId() : "play item " + ((PlaybackPlayItemEvent)e).getPlayItem())
				+ " reached in playlist " + name());
		Player.postEvent(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < to.length; i++)
				{
					if (e instanceof PlaybackMarkEvent)
						((PlaybackListener)to[i]).markReached((PlaybackMarkEvent)e);
					else
						((PlaybackListener)to[i]).playItemReached((PlaybackPlayItemEvent)e);
				}
			}
		});
	}

	class Playback implements PlaybackControl
	{
		public void addPlaybackControlListener(PlaybackListener listener)
		{
			synchronized (playbackListeners)
			{
				if (!playbackListeners.contains(listener))
					playbackListeners.add(listener);
			}
		}

		public void removePlaybackControlListener(PlaybackListener listener)
		{
			synchronized (playbackListeners)
			{
				playbackListeners.remove(listener);
			}
		}

		public void skipToMark(int mark)
		{
			synchronized (PlaylistPlayer.this)
			{
				if (playlist == null || mark < 0 || mark >= playlist.markTime.length)
					throw new IllegalArgumentException("no mark " + mark);
				setMediaTime(new Time(ns(playlist.markTime[mark])));
			}
		}
	}

	class Audio implements PrimaryAudioControl
	{
		public void selectStreamNumber(int num) throws StreamNotAvailableException
		{
			if (playlist == null || num < 1 || num > playlist.audioLang.length)
				throw new StreamNotAvailableException("audio stream " + num);
			registers.setPSR(1, num);
			Player.log("audio stream " + num + " (" + playlist.audioLang[num - 1] + ")");
		}
	}

	class Subtitles implements SubtitlingControl
	{
		public void selectStreamNumber(int num) throws StreamNotAvailableException
		{
			if (playlist == null || num < 1 || num > playlist.subtitleLang.length)
				throw new StreamNotAvailableException("subtitle stream " + num);
			registers.setPSR(2, (registers.getPSR(2) & 0x80000000) | num);
			Player.log("subtitle stream " + num + " (" + playlist.subtitleLang[num - 1] + ")");
		}

		public boolean setSubtitling(boolean on)
		{
			boolean was = registers.getPSR(2) < 0;
			registers.setPSR(2, (registers.getPSR(2) & 0xFFF) | (on ? 0x80000000 : 0));
			Player.log("subtitles " + (on ? "on" : "off"));
			return was;
		}
	}

	class OffsetSequence implements GraphicsOffsetSequenceControl
	{
		public void setSequenceId(int id)
		{
			final Object[] to;
			synchronized (offsetListeners)
			{
				to = offsetListeners.toArray();
			}
			Player.log("graphics offset sequence " + id);
			final GraphicsOffsetSequenceChangeEvent e = new GraphicsOffsetSequenceChangeEvent(PlaylistPlayer.this, id);
			Player.postEvent(new Runnable()
			{
				public void run()
				{
					for (int i = 0; i < to.length; i++)
						((GraphicsOffsetSequenceChangeListener)to[i]).offsetSequenceChange(e);
				}
			});
		}

		public void addOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener)
		{
			synchronized (offsetListeners)
			{
				offsetListeners.add(listener);
			}
		}

		public void removeOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener)
		{
			synchronized (offsetListeners)
			{
				offsetListeners.remove(listener);
			}
		}
	}
}
