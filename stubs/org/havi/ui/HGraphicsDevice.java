// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

public class HGraphicsDevice extends HScreenDevice
{
	private HGraphicsConfiguration current;

	HGraphicsDevice(HGraphicsConfiguration current)
	{
		this.current = current;
	}

	public HGraphicsConfiguration getCurrentConfiguration()
	{
		return current;
	}
}
