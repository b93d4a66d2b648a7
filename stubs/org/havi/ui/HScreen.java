// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;

/** The one 1920x1080 screen: a graphics plane and a video plane. */
public class HScreen
{
	private static final HScreen instance = new HScreen();

	private final HGraphicsDevice graphics = new HGraphicsDevice(new HGraphicsConfigurationS3D());
	private final HVideoDevice video = new HVideoDevice();

	private HScreen()
	{
	}

	public static HScreen getDefaultHScreen()
	{
		return instance;
	}

	public HGraphicsDevice getDefaultHGraphicsDevice()
	{
		return graphics;
	}

	public HVideoDevice getDefaultHVideoDevice()
	{
		return video;
	}
}
