package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Reads the disc's playlist files (BDMV/PLAYLIST/*.mpls under the bluray.vfs.root folder) into
 * TrackInfo entries keyed by playlist number.
 */
public class TrackInfoFactory {
	/** Ticks of the playlist clock per millisecond */
	private static final int TICKS_PER_MS = 45;
	/** Mark type of an entry (chapter) mark */
	private static final int ENTRY_MARK = 1;

	/**
	 * Read every playlist file of the disc; a file that cannot be read is logged and left out.
	 *
	 * @param controller The controller the table is built for
	 * @return the TrackInfo of each playlist, keyed by Integer playlist number
	 */
	public static Hashtable create(WBController controller) {
		Hashtable table = new Hashtable();
		File folder = new File(System.getProperty("bluray.vfs.root", "."), "BDMV" + File.separator + "PLAYLIST");
		String[] names = folder.list(new PlaylistFileFilter());
		if (names == null) {
			Log.write(2, "TrackInfoFactory - no playlist folder " + folder);
			return table;
		}
		for (int i = 0; i < names.length; i++) {
			try {
				int number = Integer.parseInt(names[i].substring(0, names[i].indexOf('.')));
				table.put(new Integer(number), read(new File(folder, names[i])));
			} catch (Exception e) {
				Log.write(2, "TrackInfoFactory - cannot read " + names[i], e);
			}
		}
		Log.write(2, "TrackInfoFactory - " + table.size() + " playlists read for " + controller);
		return table;
	}

	/**
	 * Parse one playlist file: the play items give the duration, the entry marks the chapters.
	 */
	protected static TrackInfo read(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(data);
		} finally {
			in.close();
		}
		if (!new String(data, 0, 4, "US-ASCII").equals("MPLS")) {
			throw new IOException("not a playlist file: " + file);
		}
		TrackInfo info = new TrackInfo();
		int playList = u32(data, 8);
		int marks = u32(data, 12);

		// play items: clip, in and out time; itemStart holds each item's start within the playlist
		int itemCount = u16(data, playList + 6);
		long[] inTimes = new long[itemCount];
		long[] itemStart = new long[itemCount];
		int pos = playList + 10;
		long total = 0;
		for (int i = 0; i < itemCount; i++) {
			int length = u16(data, pos);
			inTimes[i] = u32(data, pos + 14) & 0xFFFFFFFFL;
			long outTime = u32(data, pos + 18) & 0xFFFFFFFFL;
			if (i == 0) {
				info.clip = new String(data, pos + 2, 5, "US-ASCII");
				info.inTime = new Long(inTimes[0]);
			}
			itemStart[i] = total;
			total += outTime - inTimes[i];
			pos += 2 + length;
		}
		info.duration = total / TICKS_PER_MS;

		int markCount = u16(data, marks + 4);
		for (int i = 0; i < markCount; i++) {
			int mark = marks + 6 + i * 14;
			int item = u16(data, mark + 2);
			if (data[mark + 1] == ENTRY_MARK && item < itemCount) {
				long time = (u32(data, mark + 4) & 0xFFFFFFFFL) - inTimes[item] + itemStart[item];
				info.chapters.add(new ChapterInfo(time / TICKS_PER_MS));
			}
		}
		info.chapters.add(new ChapterInfo(info.duration));
		return info;
	}

	private static int u16(byte[] data, int pos) {
		return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
	}

	private static int u32(byte[] data, int pos) {
		return (u16(data, pos) << 16) | u16(data, pos + 2);
	}
}
