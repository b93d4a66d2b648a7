// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.dvb.ui;

import java.awt.image.BufferedImage;

/** An off-screen ARGB image (the stand-in keeps it in a java.awt.image.BufferedImage so Graphics2D can draw it). */
public class DVBBufferedImage extends BufferedImage
{
	public DVBBufferedImage(int width, int height)
	{
		super(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public void dispose()
	{
		flush();
	}
}
