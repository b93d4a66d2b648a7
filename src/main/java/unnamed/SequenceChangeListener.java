package unnamed;

import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeEvent;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeListener;

/**
 * Marks the pending offset sequence change of Stereo3DSupport done and wakes its waiting thread.
 */
public class SequenceChangeListener implements GraphicsOffsetSequenceChangeListener {

	public void offsetSequenceChange(GraphicsOffsetSequenceChangeEvent event) {
		synchronized (Stereo3DSupport.getLock()) {
			Stereo3DSupport.setSequenceDone(true);
			Stereo3DSupport.getLock().notifyAll();
		}
		Log.write(1, "Offset sequence changed");
	}
}
