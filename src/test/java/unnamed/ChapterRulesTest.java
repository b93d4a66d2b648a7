/*
 * Checks chapter lookup in two ways: against the running disc's feature playlist, whose chapter
 * starts the controller loads, and against a copy of a playlist file with its mark count set to
 * zero, read through TrackInfoFactory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;

/** Chapters: the starts read from a playlist file's marks, and the chapter a playback time is in. */
public class ChapterRulesTest {

	/**
	 * findChapterIndex takes nanoseconds, so millisecond times are multiplied by this; for
	 * example, 50000 ms becomes 50,000,000,000.
	 */
	private static final long NS_PER_MS = 1000000L;

	@Test
	public void chapterOfATimeAtBetweenBeforeAndAfterTheMarks() throws Exception {
		DiscSession disc = new DiscSession();
		WBController controller;
		try {
			disc.start();
			controller = DiscSession.controller();
			// the feature playlist 00010, as the disc session read it: marks at 0, 25, 50, 75, 100 and 125 s
			controller.loadChapterTimes();
		} finally {
			disc.stop();
		}
		assertEquals(6, controller.chapterStarts.length);
		assertEquals(2, controller.findChapterIndex(50000 * NS_PER_MS));
		assertEquals(2, controller.findChapterIndex(74999 * NS_PER_MS));
		assertEquals(0, controller.findChapterIndex(0));
		assertEquals("after the last mark", 5, controller.findChapterIndex(149000 * NS_PER_MS));

		controller.chapterStarts = new long[] {10000, 20000};
		assertEquals("before the first mark", 0, controller.findChapterIndex(5000 * NS_PER_MS));
	}

	@Test
	public void aPlaylistWithoutMarksHasNoChapterStarts() throws IOException {
		byte[] data = Files.readAllBytes(new File("disc/BDMV/PLAYLIST/00003.mpls").toPath());
		File file = File.createTempFile("nomarks", ".mpls");
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		raf.seek(12);
		// The word at offset 12 is where the marks section starts, which read takes with u32; the
		// mark count sits 4 bytes further on.
		raf.seek(raf.readInt() + 4);
		raf.writeShort(0);
		raf.close();

		TrackInfo info = TrackInfoFactory.read(file);
		assertEquals(4000L, info.duration);
		assertEquals("only the closing entry at the duration", 1, info.chapters.size());
		assertEquals(4000L, ((ChapterInfo) info.chapters.get(0)).position);
		WBController controller = new WBController(null, new DataNode[0]);
		// There is one start fewer than entries, because the last entry only closes at the
		// duration; here that leaves none.
		controller.chapterStarts = new long[info.chapters.size() - 1];
		assertEquals("no marks: the first chapter", 0, controller.findChapterIndex(2000 * NS_PER_MS));
	}
}
