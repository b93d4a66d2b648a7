package unnamed;

import java.util.ArrayList;

/**
 * What the disc's playlist file says about a playlist: its duration and chapter starts in
 * milliseconds, and the clip and in time of its first play item.
 */
public class TrackInfo {
	/** Total duration in milliseconds */
	public long duration;
	/** ChapterInfo entries in playback order, one per entry mark, closed by one at the duration */
	public ArrayList chapters = new ArrayList();
	/** Clip name of the first play item */
	public String clip;
	/** In time of the first play item, in 45 kHz ticks */
	public Long inTime;
}
