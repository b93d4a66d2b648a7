package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import framework.PlayerFactoryListener;

import java.util.EventObject;

import javax.media.Controller;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.StartEvent;
import javax.media.Time;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.system.RegisterAccess;
import org.davic.media.MediaTimePositionChangedEvent;

/**
 * The facade over the player: plays a playlist for a menu item, which then gets the playback
 * events, selects the audio and subtitle streams, and reports media time and speed. The player's
 * events reach the MessageQueue through the forwarders and come back here in dispatchEvent.
 */
public class Bluray {

	/** The graphics offset sequence the menu graphics follow in 3D. */
	private static final int OFFSET_SEQUENCE = 0;

	private static MessageQueue queue;
	private static ControllerEventForwarder controllerForwarder;
	private static PlaybackEventForwarder playbackForwarder;
	private static PlayerFactory factory;

	private static Player player;
	private static int playlistId = -1;
	private static MenuItem listener;

	/**
	 * Called by the Xlet before anything is played.
	 */
	static void init(MessageQueue messageQueue) {
		queue = messageQueue;
		controllerForwarder = new ControllerEventForwarder(queue);
		playbackForwarder = new PlaybackEventForwarder(queue);
		factory = new PlayerFactory(new PlayerFactoryListener() {
			public void onPlayerCreated(Player created) {
				created.addControllerListener(controllerForwarder);
				getPlaybackControl(created).addPlaybackControlListener(playbackForwarder);
			}

			public void onPlayerDestroyed(Player destroyed) {
				destroyed.removeControllerListener(controllerForwarder);
				getPlaybackControl(destroyed).removePlaybackControlListener(playbackForwarder);
			}
		});
	}

	/**
	 * The javax.media.Player among the title's service content handlers, or null.
	 */
	public static Player getServiceContextPlayer(XletContext context) throws ServiceContextException {
		ServiceContentHandler[] handlers = ServiceContextFactory.getInstance().getServiceContext(context).getServiceContentHandlers();
		for (int i = 0; i < handlers.length; i++) {
			if (handlers[i] instanceof Player) {
				return (Player) handlers[i];
			}
		}
		return null;
	}

	/**
	 * The player of the playlist playing now, or null.
	 */
	public static Controller getPlayer() {
		return player;
	}

	/**
	 * Stops what plays and plays the playlist for the item, which becomes the playing item and
	 * gets the playback events. A mark above 0 starts at that entry mark; a mark the playlist does
	 * not have starts at the beginning.
	 */
	public static synchronized void playPlaylist(int id, int mark, MenuItem item) {
		Log.write(2, "Bluray - play playlist " + id + " from mark " + mark + " for " + item);
		stop();
		listener = item;
		try {
			player = factory.createPlayer(new MediaLocator(toLocator(id)));
			playlistId = id;
			player.prefetch();
			if (mark > 0) {
				try {
					getPlaybackControl(player).skipToMark(mark);
				} catch (IllegalArgumentException e) {
					Log.write(1, "Bluray - playlist " + id + " has no mark " + mark + ", playing from the start");
				}
			}
			player.start();
			Stereo3DSupport.setSequenceId(OFFSET_SEQUENCE, true);
		} catch (Exception e) {
			Log.write(2, "Bluray - play playlist " + id + " failed", e);
		}
	}

	public static void play(long id, int mark, MenuItem item) {
		playPlaylist((int) id, mark, item);
	}

	/**
	 * Plays the event's playlist later, on the message queue's thread.
	 */
	public static void postEvent(final int id, final int mark, final ChainedEvent event) {
		queue.postMessage(new Message() {
			public void dispatch() {
				playPlaylist(id, mark, event);
			}
		});
	}

	/**
	 * Sets the media time of the playing playlist, in milliseconds.
	 */
	public static void seek(long time) {
		Player current = player;
		if (current != null) {
			Log.write(2, "Bluray - seek playlist " + playlistId + " to " + time + " ms");
			current.setMediaTime(new Time(time / 1000.0));
		}
	}

	/**
	 * Stops and closes the playlist playing now.
	 */
	public static synchronized void stop() {
		if (player != null) {
			player.stop();
			factory.destroyPlayer(player);
			player = null;
			playlistId = -1;
		}
	}

	/**
	 * Called on the message queue's thread for each forwarded player event; the playing item gets
	 * the events of its own player.
	 */
	public static void dispatchEvent(EventObject event) {
		MenuItem item;
		synchronized (Bluray.class) {
			if (player == null || listener == null || (event.getSource() != player && event.getSource() != getPlaybackControl(player))) {
				Log.write(1, "Bluray - event for no playing item: " + event);
				return;
			}
			item = listener;
		}
		if (event instanceof StartEvent) {
			Log.write(2, "Bluray - playlist " + playlistId + " started");
			item.onStart();
		} else if (event instanceof EndOfMediaEvent) {
			Log.write(2, "Bluray - end of playlist " + playlistId);
			item.onPlaylistEnd();
		} else if (event instanceof PlaybackMarkEvent) {
			Log.write(1, "Bluray - mark " + ((PlaybackMarkEvent) event).getMarkId() + " of playlist " + playlistId + ", chapter " + getCurrentChapter());
			item.onSelectIndex(getCurrentChapter());
		} else if (event instanceof PlaybackPlayItemEvent) {
			Log.write(1, "Bluray - play item " + ((PlaybackPlayItemEvent) event).getPlayItem() + " of playlist " + playlistId);
			item.onTrackChanged(((PlaybackPlayItemEvent) event).getPlayItem());
		} else if (event instanceof MediaTimePositionChangedEvent) {
			item.onRefresh();
		} else {
			Log.write(1, "Bluray - " + event);
		}
	}

	public static void onAngleChanged(AngleChangeEvent event) {
		Log.write(1, "Bluray - angle changed " + event);
	}

	public static void onUoMaskTableChanged() {
		Log.write(1, "Bluray - UO mask table changed, playlist " + playlistId);
	}

	/** Media time in nanoseconds; 0 when nothing plays. */
	public static long getMediaTimeNanos() {
		Player current = player;
		return current == null ? 0L : current.getMediaNanoseconds();
	}

	/** Length of the playlist playing now in nanoseconds; 0 when nothing plays. */
	public static long getDurationNanos() {
		Player current = player;
		return current == null ? 0L : current.getDuration().getNanoseconds();
	}

	/** Media time in microseconds; 0 when nothing plays. */
	public static long getCurrentTime() {
		return getMediaTimeNanos() / 1000L;
	}

	/** The current chapter (PSR 5). */
	public static int getCurrentChapter() {
		return RegisterAccess.getInstance().getPSR(5);
	}

	/** The playback rate: 1 is normal play, 0 is paused; 0 when nothing plays. */
	public static float getSpeed() {
		Player current = player;
		return current == null ? 0.0F : current.getRate();
	}

	public static void setPaused(boolean paused) {
		Player current = player;
		if (current != null) {
			current.setRate(paused ? 0.0F : 1.0F);
		}
	}

	/** The audio stream number (PSR 1). */
	public static int getCurrentAudio() {
		return RegisterAccess.getInstance().getPSR(1) & 0xFF;
	}

	public static void setAudioStream(int stream) {
		Log.write(2, "Bluray - setAudioStream " + stream);
		try {
			((PrimaryAudioControl) getControl("org.bluray.media.PrimaryAudioControl")).selectStreamNumber(stream);
		} catch (Exception e) {
			Log.write(2, "Bluray - setAudioStream " + stream + " failed: " + e);
		}
	}

	/** The subtitle (PG) stream number (PSR 2, low bits). */
	public static int getSubtitleStream() {
		return RegisterAccess.getInstance().getPSR(2) & 0xFFF;
	}

	public static void setSubtitleStream(int stream) {
		Log.write(2, "Bluray - setSubtitleStream " + stream);
		try {
			((SubtitlingControl) getControl("org.bluray.media.SubtitlingControl")).selectStreamNumber(stream);
		} catch (Exception e) {
			Log.write(2, "Bluray - setSubtitleStream " + stream + " failed: " + e);
		}
		subtitlesChanged();
	}

	/** Whether subtitles are shown (PSR 2, bit 31). */
	public static boolean isSubtitleShowing() {
		return (RegisterAccess.getInstance().getPSR(2) & 0x80000000) != 0;
	}

	public static void setSubtitleShowing(boolean showing) {
		Log.write(2, "Bluray - setSubtitleShowing " + showing);
		try {
			((SubtitlingControl) getControl("org.bluray.media.SubtitlingControl")).setSubtitling(showing);
		} catch (Exception e) {
			Log.write(2, "Bluray - setSubtitleShowing " + showing + " failed: " + e);
		}
		subtitlesChanged();
	}

	/**
	 * A control of the playing playlist; without one, of the title's own player.
	 */
	private static Object getControl(String name) throws ServiceContextException {
		Player current = player;
		if (current == null) {
			current = getServiceContextPlayer(BaseMenuXlet.getContext());
		}
		return current.getControl(name);
	}

	/**
	 * Tells the playing item the subtitle stream and display flag now set.
	 */
	private static void subtitlesChanged() {
		MenuItem item = listener;
		if (item != null) {
			item.onSubtitlesStreamChanged(getSubtitleStream(), isSubtitleShowing());
		}
	}

	private static PlaybackControl getPlaybackControl(Player target) {
		return (PlaybackControl) target.getControl("org.bluray.media.PlaybackControl");
	}

	private static String toLocator(int id) {
		String digits = "00000" + id;
		return "bd://PLAYLIST:" + digits.substring(digits.length() - 5);
	}
}
