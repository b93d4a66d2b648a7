// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.media;

import javax.media.Control;

public interface GraphicsOffsetSequenceControl extends Control
{
	void setSequenceId(int sequenceId);

	void addOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener);

	void removeOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener);
}
