// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui.event;

import java.awt.Color;

public class HEventRepresentation
{
	private Color color;

	protected HEventRepresentation(Color color)
	{
		this.color = color;
	}

	public Color getColor()
	{
		return color;
	}
}
