/*
 * Groups up to four layers, three image glyphs and one overlay, behind one bounded overlay.
 * Visibility, alpha and position changes go to every layer that is non-null. Visibility, position
 * and size queries return the value of the first non-null layer, checked in the order video,
 * subtitle, menu, overlay. When every layer is null, these queries give 0, or false for
 * visibility. Painting is left entirely to the layers.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * <code>Overlay</code> that forwards its operations to up to four child layers.
 */
public class CompositeWidget extends BoundedOverlay implements OverlayView 
{
    private ImageGlyph videoLayer;
    private Overlay overlay;
    private ImageGlyph subtitleLayer;
    private ImageGlyph  menuLayer;

	/**
	 * The state starts at 0, so calling setState(0) first does nothing.
	 */
	private int state;

	public CompositeWidget(GlyphContainer parent, int alpha, int zOrder) { super(parent, alpha, zOrder); }

    protected void paintContent(Graphics2D g) 
	{
        /* Does nothing, sub overlays do all the work. */
    }        

	/**
	 * Only a changed value has any effect. A value of 1 shows every layer, and any other value
	 * hides them all, so 2 and 7 behave the same.
	 */
	public void setState(int n) {
		if (state != n) {
			switch(n) {				
				case 1: setVisible(true); break;
				case 2: setVisible(false); break;
				default: setVisible(false); break;
			}

			state = n;
		}
	}

	public int getState() { return state;	}

	/**
	 * Returns 3 whatever layers are set.
	 */
	public int getPlaneCount() { return 3; }
	
	/**
	 * Only the first non-null layer is checked. If the video layer is hidden but the menu layer is
	 * shown, the result is false.
	 */
	public boolean isVisible() {
        if (videoLayer != null) return videoLayer.isVisible();
        if (subtitleLayer != null) return subtitleLayer.isVisible();
        if (menuLayer != null) return menuLayer.isVisible();

        return overlay != null && overlay.isVisible();
	}
		
	public void setVisible(boolean visible) {
        if (videoLayer != null) videoLayer.setVisible(visible);
        if (subtitleLayer != null) subtitleLayer.setVisible(visible);
        if (menuLayer != null) menuLayer.setVisible(visible);
        if (overlay != null) overlay.setVisible(visible);

	}

	public void setAlpha(int n) {
        if (videoLayer != null) videoLayer.setAlpha(n);
        if (subtitleLayer != null) subtitleLayer.setAlpha(n);
        if (menuLayer != null) menuLayer.setAlpha(n);
        if (overlay != null) overlay.setAlpha(n);
	}

	/**
	 * The first non-null layer decides, as in isVisible; with no layers this gives 0.
	 */
	public int getLeft() {
        if (videoLayer != null) return videoLayer.getLeft();
        if (subtitleLayer != null) return subtitleLayer.getLeft();
        if (menuLayer != null) return menuLayer.getLeft();
        if (overlay != null) return overlay.getLeft();

		return 0;
	}

    public int getTop() {
        if (videoLayer != null) return videoLayer.getTop();
        if (subtitleLayer != null) return subtitleLayer.getTop();
        if (menuLayer != null) return menuLayer.getTop();
        if (overlay != null) return overlay.getTop();

		return 0;
	}

	/**
	 * The super call moves this overlay's own bounds along with each layer.
	 */
	public void setPosition(int left, int top) {
		super.setPosition(left, top);
        if (videoLayer != null) videoLayer.setPosition(left, top);
        if (subtitleLayer != null) subtitleLayer.setPosition(left, top);
        if (menuLayer != null) menuLayer.setPosition(left, top);
        if (overlay != null) overlay.setPosition(left, top);

	}
	
	public int getHeight() 
	{
        if (videoLayer != null) return videoLayer.getHeight();
        if (subtitleLayer != null) return subtitleLayer.getHeight();
        if (menuLayer != null) return menuLayer.getHeight();
        if (overlay != null) return overlay.getHeight();

		return 0;
	}
	
	public int getWidth() 
	{
        if (videoLayer != null) return videoLayer.getWidth();
        if (subtitleLayer != null) return subtitleLayer.getWidth();
        if (menuLayer != null) return menuLayer.getWidth();
        if (overlay != null) return overlay.getWidth();

		return 0;
	}
}
