/*
 * BaseEvent subclass whose three key callbacks and media-position callback all have empty bodies,
 * so each such event is ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.davic.media.MediaTimePositionChangedEvent;

public class EmptyEventHandler extends BaseEvent
{
	public void onKeyPressed(KeyEvent e)
	{
	}

	public void onKeyReleased(KeyEvent e)
	{
	}

	public void onKeyTyped(KeyEvent e)
	{
	}

	public void onPositionChanged(MediaTimePositionChangedEvent e)
	{
	}
}
