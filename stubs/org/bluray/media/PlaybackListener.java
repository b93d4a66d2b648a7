// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import java.util.EventListener;

public interface PlaybackListener extends EventListener
{
	void markReached(PlaybackMarkEvent event);

	void playItemReached(PlaybackPlayItemEvent event);
}
