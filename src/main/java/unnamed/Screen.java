package unnamed;

import java.util.HashMap;

/**
 * A screen's glyphs, built once and registered under names: single glyphs ("group",
 * "menuBackground", ...) and arrays ("buttons", "glyphs", ...). Layouts look them up by name;
 * the fixed getters name the arrays a layout works with. Also the screen's in/out durations and
 * item spacing.
 */
public abstract class Screen
{
	/** In and out durations (ms) of screens that set none. */
	private static final int DEFAULT_DURATION = 400;

	private final HashMap elements = new HashMap();
	/** The images of the cursor, normal/focused/selected like a button's. */
	protected ButtonImage[] cursorImages;
	private int inDuration = DEFAULT_DURATION;
	private int outDuration = DEFAULT_DURATION;
	private int panelOffset;
	private int itemGap;
	private int cursorGap;
	private int descriptorGap;

	public Screen(MenuHost host)
	{
	}

	public void addElement(String name, Glyph glyph)
	{
		elements.put(name, glyph);
	}

	public void addElement(String name, Glyph[] glyphs)
	{
		elements.put(name, glyphs);
	}

	public void addElements(String name, Element[] glyphs)
	{
		addElement(name, glyphs);
	}

	/** The glyph registered under name, or null. */
	public Glyph getElement(String name)
	{
		return (Glyph) elements.get(name);
	}

	/** The glyph array registered under name, or null. */
	public Glyph[] getElements(String name)
	{
		return (Glyph[]) elements.get(name);
	}

	/** Every glyph of the screen, shown and hidden together. */
	public Glyph[] getGlyphs()
	{
		return getElements("glyphs");
	}

	/** The items a layout places and selects. */
	public Glyph[] getButtons()
	{
		return getElements("buttons");
	}

	/** The glyph that frames the screen; slide effects move it. */
	public Glyph getFrame()
	{
		return getElement("group");
	}

	/**
	 * The scrolling layers that carry the items (the first is the layout's cursor); a screen that
	 * does not scroll has its frame as its one cursor.
	 */
	public Glyph[] getCursors()
	{
		Glyph[] pages = getElements("pages");
		return pages != null ? pages : new Glyph[] { getFrame() };
	}

	/** The arrows beside a scrolling row; a layout scrolls only when they are present. */
	public Glyph[] getArrows()
	{
		return getElements("arrows");
	}

	public Glyph[] getIndicators()
	{
		return getElements("audioIndicators");
	}

	public Glyph[] getBackgrounds()
	{
		return getElements("backgrounds");
	}

	public Glyph[] getOverlays()
	{
		return getElements("overlays");
	}

	public Glyph[] getLeftMarkers()
	{
		return getElements("leftMarkers");
	}

	public Glyph[] getRightMarkers()
	{
		return getElements("rightMarkers");
	}

	/** Extra rows of glyphs, one glyph per item in each. */
	public Glyph[][] getRows()
	{
		return (Glyph[][]) elements.get("rows");
	}

	public void setInDuration(int millis)
	{
		inDuration = millis;
	}

	public void setOutDuration(int millis)
	{
		outDuration = millis;
	}

	public int getInDuration()
	{
		return inDuration;
	}

	public int getOutDuration()
	{
		return outDuration;
	}

	/**
	 * Spacing of a scrolling layout: the extra cursor offset of a panel, the gap between items,
	 * the gap between the cursor and the selection box, and the gap before a descriptor.
	 */
	public void setLayout(int panelOffset, int itemGap, int cursorGap, int descriptorGap)
	{
		this.panelOffset = panelOffset;
		this.itemGap = itemGap;
		this.cursorGap = cursorGap;
		this.descriptorGap = descriptorGap;
	}

	public int getPanelOffset()
	{
		return panelOffset;
	}

	public int getItemGap()
	{
		return itemGap;
	}

	public int getCursorGap()
	{
		return cursorGap;
	}

	public int getDescriptorGap()
	{
		return descriptorGap;
	}
}
