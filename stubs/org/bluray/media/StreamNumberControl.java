// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

import javax.media.Control;

public interface StreamNumberControl extends Control
{
	void selectStreamNumber(int num) throws StreamNotAvailableException;
}
