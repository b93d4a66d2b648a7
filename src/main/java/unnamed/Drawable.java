package unnamed;

import java.awt.Graphics;

/**
 * Implemented by anything that paints itself onto an AWT Graphics context.
 */
public interface Drawable
{
	/**
	 * Draws the graphical element using the specified graphics context.
	 *
	 * @param g The graphics context for painting.
	 */
	void paint(Graphics g);
}
