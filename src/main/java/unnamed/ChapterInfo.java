package unnamed;

/**
 * A chapter of a playlist: its start, in milliseconds from the start of the playlist.
 */
public class ChapterInfo {
	public long position;

	public ChapterInfo(long position) {
		this.position = position;
	}
}
