/*
 * Reports whether a key code is the red colour key by looking up its HAVi event representation and
 * comparing that colour with red; a null representation gives false.
 */
package unnamed;

import java.awt.Color;

import org.havi.ui.event.HEventRepresentation;
import org.havi.ui.event.HRcCapabilities;

public class RemoteRedKey
{
	public static boolean isRedKey(int keyCode)
	{
		return(matchesColor(keyCode, Color.red));
	}

	private static boolean matchesColor(int keyCode, Color color)
	{
		HEventRepresentation representation = HRcCapabilities.getRepresentation(keyCode);
		return (representation != null && color.equals(representation.getColor()));
	}

}
