// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control
{
	void addPlaybackControlListener(PlaybackListener listener);

	void removePlaybackControlListener(PlaybackListener listener);

	void skipToMark(int mark) throws IllegalArgumentException;
}
