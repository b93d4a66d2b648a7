// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.media;

public interface GraphicsOffsetSequenceChangeListener
{
	void offsetSequenceChange(GraphicsOffsetSequenceChangeEvent event);
}
