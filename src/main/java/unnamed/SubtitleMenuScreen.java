package unnamed;

/**
 * This screen displays a paged menu of buttons.
 */
public class SubtitleMenuScreen extends Screen {
	/** Create the SubtitleMenuScreen instance. */
	public SubtitleMenuScreen(MenuContext menu) {
		super(menu);
		int alpha = 100;
		// create the topmost layer for grouping all components on this screen
		Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 6);
		// construct panel background image
		BoundedOverlay menuBackground = new ImageGlyph(group, SpriteAtlas.langBarRegion, 0, 816, alpha, 1);
		ImageGlyph emptyGlyph = new ImageGlyph(group, SpriteAtlas.emptyRegion, 890, 664, 3);
		// construct arrow indicators
		BoundedOverlay leftArrow = new ImageGlyph(group, SpriteAtlas.arrowLtRegion, 125, 863, 3);
		// The mask geometry is derived from both arrows, so both must be built first: 10 px inset
		// from each arrow.
		BoundedOverlay rightArrow = new ImageGlyph(group, SpriteAtlas.arrowRtRegion, 1765, 863, 3);
		// construct mask layer between the arrows for sliding pages
		MaskLayer pageMask = new MaskLayer(group, leftArrow.getLeft() + leftArrow.getWidth() + 10, menuBackground.getTop(),
				rightArrow.getLeft() - leftArrow.getLeft() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		// construct position tracker holding the pages inside the mask
		PositionTracker pages = new PositionTracker(pageMask, pageMask.getLeft(), pageMask.getTop(), pageMask.getWidth(), pageMask.getHeight(), 6);
		// construct menu buttons
		// Only button1 uses z-order 5 and y 848. The other buttons use 7 and sit at 855 or 849.
		Sequence button1 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf01NorRegion, SpriteAtlas.sf01SelRegion, SpriteAtlas.sf01SelRegion }, 0, 848, alpha, 5);
		Sequence button2 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf02NorRegion, SpriteAtlas.sf02SelRegion, SpriteAtlas.sf02SelRegion }, 0, 855, alpha, 7);
		Sequence button3 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf03NorRegion, SpriteAtlas.sf03SelRegion, SpriteAtlas.sf03SelRegion }, 0, 855, alpha, 7);
		Sequence button4 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf04NorRegion, SpriteAtlas.sf04SelRegion, SpriteAtlas.sf04SelRegion }, 0, 855, alpha, 7);
		Sequence button5 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf05NorRegion, SpriteAtlas.sf05SelRegion, SpriteAtlas.sf05SelRegion }, 0, 855, alpha, 7);
		Sequence button6 = new Sequence(pages,
					                   new ButtonImage[] { SpriteAtlas.sf06NorRegion, SpriteAtlas.sf06SelRegion, SpriteAtlas.sf06SelRegion }, 0, 849, alpha, 7);
		// set any overriding timer in and out durations in ms.
		setInDuration(150);
		// The screen comes in over 150 ms and goes out over 1000 ms.
		setOutDuration(1000);
		// add the group, menu background, and pages to this screen
		addElement("group", group);
		addElement("menuBackground", menuBackground);
		addElement("pages", new Glyph[] { pages });
		addElement("buttons", new Glyph[] { button1, button2, button3, button4, button5, button6 });
		addElement("arrows", new Glyph[] { leftArrow, rightArrow });

		// pageMask and emptyGlyph are reachable only through this list, not by name.
		Glyph[] elements = new Glyph[] { group, menuBackground, pages, leftArrow, rightArrow, pageMask, button1, button2, button3, button4, button5, button6, emptyGlyph };
		addElement("glyphs", elements);
	}
}
