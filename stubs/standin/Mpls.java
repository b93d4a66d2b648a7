// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/** A playlist file (BDMV/PLAYLIST/nnnnn.mpls): play items, marks and the first item's streams; times in 45 kHz ticks. */
class Mpls
{
	final int id;
	/** Start of each play item on the playlist's time line, and the end of the last. */
	long[] itemStart;
	long[] markTime;
	int[] markType;
	String[] audioLang;
	String[] subtitleLang;

	Mpls(int id, File file) throws IOException
	{
		this.id = id;
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
		if (b.getInt(0) != 0x4D504C53)
			throw new IOException(file + " is not a playlist file");
		int p = b.getInt(8);
		int items = b.getShort(p + 6) & 0xFFFF;
		itemStart = new long[items + 1];
		long[] in = new long[items];
		p += 10;
		for (int i = 0; i < items; i++)
		{
			int next = p + 2 + (b.getShort(p) & 0xFFFF);
			in[i] = b.getInt(p + 14) & 0xFFFFFFFFL;
			itemStart[i + 1] = itemStart[i] + (b.getInt(p + 18) & 0xFFFFFFFFL) - in[i];
			if (i == 0)
				readStreams(b, p + 34);
			p = next;
		}
		p = b.getInt(12);
		int marks = b.getShort(p + 4) & 0xFFFF;
		markTime = new long[marks];
		markType = new int[marks];
		for (int i = 0; i < marks; i++)
		{
			int m = p + 6 + i * 14;
			markType[i] = b.get(m + 1);
			int item = b.getShort(m + 2) & 0xFFFF;
			markTime[i] = itemStart[item] + (b.getInt(m + 4) & 0xFFFFFFFFL) - in[item];
		}
	}

	/** STN table: counts of video, audio, PG ... streams, then an entry and attributes per stream. */
	private void readStreams(ByteBuffer b, int p)
	{
		int video = b.get(p + 4), audio = b.get(p + 5), pg = b.get(p + 6);
		p += 16;
		for (int i = 0; i < video; i++)
			p = skipStream(b, p);
		audioLang = new String[audio];
		for (int i = 0; i < audio; i++)
		{
			audioLang[i] = language(b, p, 2);
			p = skipStream(b, p);
		}
		subtitleLang = new String[pg];
		for (int i = 0; i < pg; i++)
		{
			subtitleLang[i] = language(b, p, 1);
			p = skipStream(b, p);
		}
	}

	/** The language code in a stream's attributes, at offset at within them. */
	private static String language(ByteBuffer b, int p, int at)
	{
		int a = p + 1 + (b.get(p) & 0xFF) + 1;
		return "" + (char)b.get(a + at) + (char)b.get(a + at + 1) + (char)b.get(a + at + 2);
	}

	private static int skipStream(ByteBuffer b, int p)
	{
		p += 1 + (b.get(p) & 0xFF);
		return p + 1 + (b.get(p) & 0xFF);
	}

	long duration()
	{
		return itemStart[itemStart.length - 1];
	}
}
