/*
 * Builds a full-screen canvas holding a confirmation bar, audio and subtitle confirmation images,
 * and two stacks of eight indicator buttons, then registers them by name with the Screen base
 * class. Each button's first image is emptySprite and its other two are one track's confirmation
 * image, so how a button looks depends on which state it is put in. All audio buttons share one
 * position and all subtitle buttons share another, so each stack occupies a single spot. The bar
 * and the two confirmation images are registered only in the flat "glyphs" list, not under names
 * of their own.
 */
package unnamed;

/**
 * This screen shows the audio and subtitle selection indicators.
 * 
 */
public class AudioSubtitleScreen extends Screen {
    /** Create the AudioSubtitleScreen instance. */
    public AudioSubtitleScreen(MenuContext menu) {
        // The menu context passed to Screen is also the parent of the top canvas built next.
        super(menu);
        // create the topmost layer for grouping all components on this screen
        Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 6);
        // create background bar glyph (confirmation var 01)
        ImageGlyph confirmationBar = new ImageGlyph(group, SpriteSheetRegistry.confirmationBar01Sprite, 199, 537, 100, 1);
        // create image glyph for the confirmation indicator on audio track
        ImageGlyph audioConfirmation = new ImageGlyph(group, SpriteSheetRegistry.confirmationAudSprite, 219, 563, 1);
        // create image glyph for the confirmation indicator on subtitle track
        ImageGlyph subtitleConfirmation = new ImageGlyph(group, SpriteSheetRegistry.confirmationSubSprite, 215, 696, 1);
        // create audio selection indicator buttons
        Button audioButton1 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm01Sprite, SpriteSheetRegistry.audConfirm01Sprite }, 377, 576, 100, 9);
        // Buttons 2 to 8 copy button 1's position 377,576, alpha 100 and z-order 9, and only the
        // confirmation image changes, so all eight overlap.
        Button audioButton2 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm02Sprite, SpriteSheetRegistry.audConfirm02Sprite }, 377, 576, 100, 9);
        Button audioButton3 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm03Sprite, SpriteSheetRegistry.audConfirm03Sprite }, 377, 576, 100, 9);
        Button audioButton4 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm04Sprite, SpriteSheetRegistry.audConfirm04Sprite }, 377, 576, 100, 9);
        Button audioButton5 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm05Sprite, SpriteSheetRegistry.audConfirm05Sprite }, 377, 576, 100, 9);
        Button audioButton6 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm06Sprite, SpriteSheetRegistry.audConfirm06Sprite }, 377, 576, 100, 9);
        Button audioButton7 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm07Sprite, SpriteSheetRegistry.audConfirm07Sprite }, 377, 576, 100, 9);
        Button audioButton8 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.audConfirm08Sprite, SpriteSheetRegistry.audConfirm08Sprite }, 377, 576, 100, 9);
        // create subtitle selection indicator buttons
        Button subtitleButton1 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm01Sprite, SpriteSheetRegistry.subConfirm01Sprite }, 378, 705, 100, 9);
        // Subtitle buttons all sit at 378,705, but their z-orders differ from the audio set:
        // button 1 uses 9, button 2 uses 5, and buttons 3 to 8 use 7.
        Button subtitleButton2 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm02Sprite, SpriteSheetRegistry.subConfirm02Sprite }, 378, 705, 100, 5);
        Button subtitleButton3 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm03Sprite, SpriteSheetRegistry.subConfirm03Sprite }, 378, 705, 100, 7);
        Button subtitleButton4 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm04Sprite, SpriteSheetRegistry.subConfirm04Sprite }, 378, 705, 100, 7);
        Button subtitleButton5 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm05Sprite, SpriteSheetRegistry.subConfirm05Sprite }, 378, 705, 100, 7);
        Button subtitleButton6 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm06Sprite, SpriteSheetRegistry.subConfirm06Sprite }, 378, 705, 100, 7);
        Button subtitleButton7 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirm07Sprite, SpriteSheetRegistry.subConfirm07Sprite }, 378, 705, 100, 7);
        // The eighth subtitle slot shows subConfirmOffSprite instead of a numbered confirmation
        // image.
        Button subtitleButton8 = new Button(group, new ButtonImage[] { SpriteSheetRegistry.emptySprite, SpriteSheetRegistry.subConfirmOffSprite, SpriteSheetRegistry.subConfirmOffSprite }, 378, 705, 100, 7);
        // add buttons to this screen
        addElement("group", group);
        // Audio buttons fill positions 0 to 7 of this list and subtitle buttons fill 8 to 15. The
        // two lists below reuse the same objects split by kind, each button at its number minus
        // one.
        addElement("buttons", new Glyph[] { audioButton1, audioButton2, audioButton3, audioButton4, audioButton5, audioButton6, audioButton7, audioButton8, subtitleButton1, subtitleButton2, subtitleButton3, subtitleButton4, subtitleButton5, subtitleButton6, subtitleButton7, subtitleButton8 });
        addElement("audioIndicators", new Glyph[] { audioButton1, audioButton2, audioButton3, audioButton4, audioButton5, audioButton6, audioButton7, audioButton8 });
        addElement("subtitleIndicators", new Glyph[] { subtitleButton1, subtitleButton2, subtitleButton3, subtitleButton4, subtitleButton5, subtitleButton6, subtitleButton7, subtitleButton8 });
        // add all of the glyphs from this screen into a "glyphs" linear array.
        addElement(
            "glyphs",
            new Glyph[] { group, confirmationBar, audioButton1, audioButton2, audioButton3, audioButton4, audioButton5, audioButton6, audioButton7, audioButton8, subtitleButton1, subtitleButton2, subtitleButton3, subtitleButton4, subtitleButton5, subtitleButton6, subtitleButton7, subtitleButton8, audioConfirmation, subtitleConfirmation });
    }
}
