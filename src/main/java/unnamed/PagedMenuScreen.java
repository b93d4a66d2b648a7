package unnamed;

/*
 * This screen displays a paged menu of buttons.
 */
public class PagedMenuScreen extends Screen {
	/** Create the PagedMenuScreen instance. */
	public PagedMenuScreen(MenuContext menu) {
		super(menu);
		
		// This one value is passed as the alpha to the background and to every button, so
		// changing it changes all of them at once.
		int alpha = 100;
		// create the topmost layer for grouping all components on this screen
		Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 8);
		
		// construct panel background image
		BoundedOverlay menuBackground = new ImageGlyph(group, SpriteAtlas.langBarRegion, 0, 816, alpha, 1);
		
		// This glyph has no named entry and is reachable only through "glyphs".
		ImageGlyph emptyGlyph = new ImageGlyph(group, SpriteAtlas.emptyRegion, 890, 664, 3);
		
		// construct arrow indicators
		BoundedOverlay leftArrow = new ImageGlyph(group, SpriteAtlas.arrowLtRegion, 125, 863, 3);
		// The mask geometry is derived from both arrows. It starts 10 px right of the left arrow's
		// right edge and is 20 px narrower than the gap between them. With a left-arrow width w,
		// that gives x = 135 + w and width = 1620 - w.
		BoundedOverlay rightArrow = new ImageGlyph(group, SpriteAtlas.arrowRtRegion, 1765, 863, 3);
		
		// construct mask layer between the arrows for sliding pages
		MaskLayer pageMask =
			new MaskLayer(group, leftArrow.getLeft() + leftArrow.getWidth() + 10, menuBackground.getTop(),
					rightArrow.getLeft() - leftArrow.getLeft() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
		
		// construct position tracker holding the pages inside the mask
		PositionTracker pages =
			new PositionTracker(pageMask, pageMask.getLeft(), pageMask.getTop(), pageMask.getWidth(), pageMask.getHeight(), 6);
		
		// construct audio menu buttons
		int descriptorGap = 863;
		int itemGap = 41;
		int buttonZ = 9;
		int textZ = 7;
		// This copies descriptorGap, so setLayout receives 863 as both cursor and descriptor gap.
		int cursorGap = descriptorGap;
		int levelZ = 5;
		
		// Like each button, the cursor takes three images: the empty region first, then the marker
		// twice.
		cursorImages =
			new ButtonImage[] {
				SpriteAtlas.emptyRegion, SpriteAtlas.markerRegion, SpriteAtlas.markerRegion
			};
		
		// Each button uses three images in the same order: normal, selected, selected. Button1
		// uses levelZ (5), button2 uses textZ (7), and the rest use buttonZ (9).
		PlaylistRange
			button1 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud01NorRegion,
						SpriteAtlas.langAud01SelRegion,
						SpriteAtlas.langAud01SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					levelZ); // zorder
		
		PlaylistRange
			button2 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud02NorRegion,
						SpriteAtlas.langAud02SelRegion,
						SpriteAtlas.langAud02SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					textZ); // zorder
		
		// Unlike the other buttons, this one is placed at y 850, 14 px above the rest.
		PlaylistRange
			button3 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud03NorRegion,
						SpriteAtlas.langAud03SelRegion,
						SpriteAtlas.langAud03SelRegion
					},
					0, 850,	// position
					alpha, // alpha
					buttonZ); // zorder
		
		PlaylistRange
			button4 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud04NorRegion,
						SpriteAtlas.langAud04SelRegion,
						SpriteAtlas.langAud04SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					buttonZ); // zorder
		
		PlaylistRange
			button5 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud05NorRegion,
						SpriteAtlas.langAud05SelRegion,
						SpriteAtlas.langAud05SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					buttonZ); // zorder
		
		PlaylistRange
			button6 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud06NorRegion,
						SpriteAtlas.langAud06SelRegion,
						SpriteAtlas.langAud06SelRegion
					},
					0, 864, // position
					alpha, // alpha
					buttonZ); // zorder
		
		PlaylistRange
			button7 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud07NorRegion,
						SpriteAtlas.langAud07SelRegion,
						SpriteAtlas.langAud07SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					buttonZ); // zorder
		
		PlaylistRange
			button8 = new PlaylistRange(
					pages,
					new ButtonImage[] {
						SpriteAtlas.langAud08NorRegion,
						SpriteAtlas.langAud08SelRegion,
						SpriteAtlas.langAud08SelRegion
					},
					0, 864,	// position
					alpha, // alpha
					buttonZ); // zorder
		
		// set any overriding timer in and out durations in ms.
		setInDuration(120);
		// The screen comes in over 120 ms and goes out over 1000 ms.
		setOutDuration(1000);
		
		
		// add the group, menu background, and pages to this screen
		addElement("group", group);
		addElement("menuBackground", menuBackground);
		addElement("pages", new Glyph[] { pages });
		addElement("arrows", new Glyph[] { leftArrow, rightArrow });
		addElement("buttons", new Glyph[] { button1, button2, button3, button4,
					button5, button6, button7, button8 });
		
		// set up the layout manager for this group
		setLayout(0, itemGap, cursorGap, descriptorGap);
		
		// Besides the named elements, this list also holds pageMask and emptyGlyph. Those two are
		// reachable only here.
		Glyph[] elements = new Glyph[] { group, menuBackground, pages, leftArrow, rightArrow, pageMask, button1, button2, button3, button4, button5, button6, button7, button8, emptyGlyph };
		addElement("glyphs", elements);
		
	}
	
}
