// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

public class HGraphicsConfiguration extends HScreenConfiguration
{
	protected HGraphicsConfiguration()
	{
	}
}
