// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.ui.event;

import java.awt.Component;

public class HRcEvent extends org.havi.ui.event.HRcEvent
{
	public static final int VK_POPUP_MENU = 461;

	public HRcEvent(Component source, int id, long when, int modifiers, int keyCode, char keyChar)
	{
		super(source, id, when, modifiers, keyCode, keyChar);
	}
}
