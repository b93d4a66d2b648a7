// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import java.util.EventObject;

public class PlaybackMarkEvent extends EventObject
{
	private int mark;

	public PlaybackMarkEvent(Object source, int mark)
	{
		super(source);
		this.mark = mark;
	}

	public int getMarkId()
	{
		return mark;
	}
}
