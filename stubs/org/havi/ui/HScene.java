// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

/**
 * The 1920x1080 graphics plane. Its components draw into an ARGB image, which the player
 * program shows in its window; key events go to the KeyListeners of the scene and its components.
 */
public class HScene extends Container
{
	private final BufferedImage plane = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
	private boolean disposed;

	HScene()
	{
		setBounds(0, 0, 1920, 1080);
		super.setVisible(false);
		// Makes the scene and the lightweight components added to it displayable, with or without a screen.
		addNotify();
	}

	public Graphics getGraphics()
	{
		Graphics2D g = plane.createGraphics();
		g.setFont(getFont());
		return g;
	}

	/** A component asked to be repainted: paint the scene's lightweight components into the plane. */
	public void repaint(long tm, int x, int y, int width, int height)
	{
		if (disposed)
			return;
		Graphics g = getGraphics();
		g.clipRect(x, y, width, height);
		paint(g);
		g.dispose();
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		System.out.println("[player] scene " + (visible ? "shown" : "hidden"));
	}

	public void dispose()
	{
		disposed = true;
		removeAll();
		System.out.println("[player] scene disposed");
	}

	public boolean isDisposed()
	{
		return disposed;
	}

	/** The plane as drawn so far (for the player program). */
	public BufferedImage getPlane()
	{
		return plane;
	}

	/** Delivers a key event to the KeyListeners of the scene and of every component in it. */
	public void deliverKey(int id, int keyCode)
	{
		deliverKey(this, id, keyCode);
	}

	private static void deliverKey(Component c, int id, int keyCode)
	{
		KeyListener[] listeners = c.getKeyListeners();
		if (listeners.length > 0)
		{
			KeyEvent e = new org.bluray.ui.event.HRcEvent(c, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
			for (int i = 0; i < listeners.length; i++)
			{
				if (id == KeyEvent.KEY_PRESSED)
					listeners[i].keyPressed(e);
				else
					listeners[i].keyReleased(e);
			}
		}
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
				deliverKey(children[i], id, keyCode);
		}
	}
}
