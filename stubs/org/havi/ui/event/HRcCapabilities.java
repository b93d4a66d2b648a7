// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui.event;

import java.awt.Color;

/** The stand-in remote has the four colour keys, red, green, yellow and blue. */
public class HRcCapabilities
{
	private static final Color[] COLORS = { Color.red, Color.green, Color.yellow, Color.blue };

	public static HEventRepresentation getRepresentation(int aCode)
	{
		int i = aCode - HRcEvent.VK_COLORED_KEY_0;
		if (i < 0 || i >= COLORS.length)
			return null;
		return new HEventRepresentation(COLORS[i]);
	}
}
