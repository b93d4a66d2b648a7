package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The stored playback position that Resume plays on from: whether it is active, the playlist,
 * the media time, and the menu and button to restore. The state, playlist and time are kept in a
 * file of the application's persistent store, so they survive a restart; the menu only in memory.
 */
public class PlaybackTimeStore {
	/** No stored position */
	public static final int IDLE_VALUE = 0;
	/** A stored position that Resume can play on from */
	public static final int ACTIVE_VALUE = 1;
	/** The stored position was taken up once; it stays available until it is reset */
	protected static final int USED_VALUE = 2;

	protected File file;
	protected int value = IDLE_VALUE;
	protected int playlist;
	protected long time;
	protected Menu menu;
	protected int button;

	/**
	 * @param store The application's persistent store folder
	 */
	public PlaybackTimeStore(File store) {
		file = new File(store, "playback.dat");
		load();
	}

	public void update(int value, int playlist, long time) {
		update(value, playlist, time, null, 0);
	}

	public void update(int value, int playlist, long time, Menu menu) {
		update(value, playlist, time, menu, menu == null ? 0 : menu.getSelection());
	}

	/**
	 * Store a position and save it.
	 *
	 * @param value IDLE_VALUE or ACTIVE_VALUE
	 * @param playlist The playlist number
	 * @param time The media time in microseconds (Bluray.getCurrentTime)
	 * @param menu The menu to restore, or null
	 * @param button The button of that menu to select
	 */
	public void update(int value, int playlist, long time, Menu menu, int button) {
		Log.write(2, "PlaybackTimeStore - update value = " + value + " playlist = " + playlist + " time = " + time);
		this.value = value;
		this.playlist = playlist;
		this.time = time;
		this.menu = menu;
		this.button = button;
		save();
	}

	/** Forget the stored position */
	public void reset() {
		update(IDLE_VALUE, 0, 0L);
	}

	/** Note that the stored position has been offered to the viewer */
	public void markUsed() {
		if (value == ACTIVE_VALUE) {
			value = USED_VALUE;
			save();
		}
	}

	/** True when a stored position has not been offered yet */
	public boolean isActive() {
		return value == ACTIVE_VALUE;
	}

	/** The stored playlist number */
	public int getPlaylist() {
		return playlist;
	}

	/** The stored media time in milliseconds, as seek takes it */
	public int getTime() {
		return (int) (time / 1000L);
	}

	/** The stored menu, or null */
	public Menu getMenu() {
		return menu;
	}

	/** The stored button of the menu */
	public int getButton() {
		return button;
	}

	protected void load() {
		if (!file.exists()) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				value = in.readInt();
				playlist = in.readInt();
				time = in.readLong();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.write(2, "PlaybackTimeStore - cannot read " + file, e);
		}
	}

	protected void save() {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(value);
				out.writeInt(playlist);
				out.writeLong(time);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.write(2, "PlaybackTimeStore - cannot write " + file, e);
		}
	}
}
