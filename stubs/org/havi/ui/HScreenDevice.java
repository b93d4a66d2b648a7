// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import org.davic.resources.ResourceClient;

public class HScreenDevice
{
	private ResourceClient owner;

	HScreenDevice()
	{
	}

	/** Grants the device when it is free or already held by the same client. */
	public synchronized boolean reserveDevice(ResourceClient client)
	{
		if (owner != null && owner != client)
			return false;
		owner = client;
		return true;
	}

	public synchronized void releaseDevice()
	{
		owner = null;
	}
}
