package unnamed;

/*
 * This screen shows a popup box with return and start buttons.
 */
public class PopupScreen extends Screen {
	/** Create the PopupScreen instance. */
    public PopupScreen(MenuContext menu) {
		super(menu);
		// vertical offset of the popup contents in pixels
		int buttonOffset = 0;
		// mask layer covering the entire screen
        MaskLayer mask = new MaskLayer(menu, 0, 0, 1920, 1080, 0);
		// group is a child of the full-screen mask rather than of menu, so everything on this
		// screen sits under the mask.
		Canvas group = new Canvas(mask, 0, 0, 1920, 1080, 6);
		// Every y adds buttonOffset, so one change moves the box and both buttons together. At 0 they
		// sit at 866 and 913.
		ImageGlyph box = new ImageGlyph(group, SpriteSheetRegistry.startReturnBoxSprite, 654, 866 + buttonOffset, 100, 1);
        Button returnButton = new Button(group, new ButtonImage[] { SpriteSheetRegistry.returnNorSprite, SpriteSheetRegistry.returnSelSprite,
                SpriteSheetRegistry.returnSelSprite }, 711, 913 + buttonOffset, 100, 5);
        Button startButton = new Button(group, new ButtonImage[] { SpriteSheetRegistry.startNorSprite, SpriteSheetRegistry.startSelSprite,
                SpriteSheetRegistry.startSelSprite }, 985, 913 + buttonOffset, 100, 5);
        // add group to this screen
        addElement("mask", mask);
        addElement("group", group);
        addElement("buttons", new Glyph[] { returnButton, startButton });
        addElement("glyphs", new Glyph[] { mask, group, box, returnButton, startButton });
    }
}
