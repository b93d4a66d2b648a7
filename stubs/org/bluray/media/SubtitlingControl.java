// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

public interface SubtitlingControl extends StreamNumberControl
{
	boolean setSubtitling(boolean on);
}
