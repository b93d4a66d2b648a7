// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.ui;

import org.havi.ui.HGraphicsConfiguration;

/** The graphics plane; its offset moves the plane in depth on a 3D display. */
public class HGraphicsConfigurationS3D extends HGraphicsConfiguration
{
	public HGraphicsConfigurationS3D()
	{
	}

	public void setOffsetValue(int offset)
	{
		System.out.println("[player] graphics offset " + offset);
	}
}
