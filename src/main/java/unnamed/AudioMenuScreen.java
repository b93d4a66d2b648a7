package unnamed;

/**
 * This screen displays a paged menu of buttons.
 */
public class AudioMenuScreen extends Screen {
    /** Create the AudioMenuScreen instance. */
    public AudioMenuScreen(MenuContext menu) {
        super(menu);
        // This value is the alpha of the background and all six buttons.
        int alpha = 100;
        // create the topmost layer for grouping all components on this screen
        Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 6);
        // construct panel background image
        BoundedOverlay menuBackground = new ImageGlyph(group, SpriteSheetRegistry.langBarSprite, 0, 816, alpha, 1);
        ImageGlyph emptyGlyph = new ImageGlyph(group, SpriteSheetRegistry.emptySprite, 890, 664, 3);
        // construct arrow indicators
        BoundedOverlay leftArrow = new ImageGlyph(group, SpriteSheetRegistry.arrowLtSprite, 125, 863, 3);
        // The mask starts 10 px right of the left arrow's right edge and is 20 px narrower than
        // the gap between the arrows. Its top and height come from the background.
        BoundedOverlay rightArrow = new ImageGlyph(group, SpriteSheetRegistry.arrowRtSprite, 1765, 863, 3);
        // construct mask layer between the arrows for sliding pages
        MaskLayer pageMask = new MaskLayer(group, leftArrow.getLeft() + leftArrow.getWidth() + 10, menuBackground.getTop(), rightArrow.getLeft() - leftArrow.getLeft() - leftArrow.getWidth() - 20, menuBackground.getHeight(), 6);
        // construct position tracker holding the pages inside the mask
        PositionTracker pages = new PositionTracker(pageMask, pageMask.getLeft(), pageMask.getTop(), pageMask.getWidth(), pageMask.getHeight(), 6);
        // construct menu buttons
        // Only button1 uses z-order 5; the others use 7. The y positions are 855 or 849, and each
        // button's images run normal, selected, selected.
        Sequence button1 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf01NorSprite, SpriteSheetRegistry.sf01SelSprite, SpriteSheetRegistry.sf01SelSprite }, 0, 855, alpha, 5);
        Sequence button2 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf02NorSprite, SpriteSheetRegistry.sf02SelSprite, SpriteSheetRegistry.sf02SelSprite }, 0, 849, alpha, 7);
        Sequence button3 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf03NorSprite, SpriteSheetRegistry.sf03SelSprite, SpriteSheetRegistry.sf03SelSprite }, 0, 849, alpha, 7);
        Sequence button4 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf04NorSprite, SpriteSheetRegistry.sf04SelSprite, SpriteSheetRegistry.sf04SelSprite }, 0, 849, alpha, 7);
        Sequence button5 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf05NorSprite, SpriteSheetRegistry.sf05SelSprite, SpriteSheetRegistry.sf05SelSprite }, 0, 855, alpha, 7);
        Sequence button6 = new Sequence(pages,
                new ButtonImage[] { SpriteSheetRegistry.sf06NorSprite, SpriteSheetRegistry.sf06SelSprite, SpriteSheetRegistry.sf06SelSprite }, 0, 855, alpha, 7);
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
        // pageMask and emptyGlyph have no named entry and are reachable only through this list.
        Glyph[] elements = new Glyph[] { group, menuBackground, pages, leftArrow, rightArrow, pageMask, button1, button2, button3, button4, button5, button6, emptyGlyph };
        addElement("glyphs", elements);
    }
}
