// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import java.util.EventObject;

public class PlaybackPlayItemEvent extends EventObject
{
	private int playItem;

	public PlaybackPlayItemEvent(Object source, int playItem)
	{
		super(source);
		this.playItem = playItem;
	}

	public int getPlayItem()
	{
		return playItem;
	}
}
