// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.davic.media;

import javax.media.Controller;
import javax.media.ControllerEvent;

/** Sent after the media time was set. */
public class MediaTimePositionChangedEvent extends ControllerEvent
{
	public MediaTimePositionChangedEvent(Controller source)
	{
		super(source);
	}
}
