// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import java.util.EventObject;

public class AngleChangeEvent extends EventObject
{
	public AngleChangeEvent(Object source, int angle)
	{
		super(source);
	}
}
