// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.media;

import java.util.EventObject;

public class GraphicsOffsetSequenceChangeEvent extends EventObject
{
	public GraphicsOffsetSequenceChangeEvent(Object source, int sequenceId)
	{
		super(source);
	}
}
