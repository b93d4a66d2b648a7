// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import java.awt.Dimension;

public abstract class HScreenConfiguration
{
	protected HScreenConfiguration()
	{
	}

	public Dimension getPixelResolution()
	{
		return new Dimension(1920, 1080);
	}
}
