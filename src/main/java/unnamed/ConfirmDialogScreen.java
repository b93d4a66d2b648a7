/*
 * Builds a bar with a disc-menu button and a combined play/resume button on one full-screen
 * canvas, registering them by name and in a flat glyph list.
 */
package unnamed;

/*
 * This screen shows the disc menu button and the play/resume button.
 */
public class ConfirmDialogScreen extends Screen {
    /** Create the ConfirmDialogScreen instance. */
    public ConfirmDialogScreen(MenuContext menu) {
        super(menu);
        Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 6);
        ImageGlyph menuBackground = new ImageGlyph(group, SpriteSheetRegistry.mmBarSdrSprite, 0, 940, 100, 1);
        Button discMenuButton = new Button(group, new ButtonImage[] { SpriteSheetRegistry.mmEcDiscmenuNorSdrSprite,
                SpriteSheetRegistry.mmEcDiscmenuSelSdrSprite, SpriteSheetRegistry.mmEcDiscmenuSelSdrSprite }, 650, 986,
            100, 6);
        // This button takes six images, play normal/selected/selected and then resume
        // normal/selected/selected, where the disc-menu Button takes three.
        CompositeButton playButton = new CompositeButton(group, new ButtonImage[] { SpriteSheetRegistry.mmEcPlayNorSdrSprite,
                SpriteSheetRegistry.mmEcPlaySelSdrSprite, SpriteSheetRegistry.mmEcPlaySelSdrSprite,
                SpriteSheetRegistry.mmEcResumeNorSdrSprite, SpriteSheetRegistry.mmEcResumeSelSdrSprite,
                SpriteSheetRegistry.mmEcResumeSelSdrSprite }, 1046,
991, 100, 6);
        // Add buttons to dialog screen
        addElement("group", group);
        addElement("menuBackground", menuBackground);
        addElement("buttons", new Glyph[] { discMenuButton, playButton });
        // The glyphs list runs parent canvas first, then background, then both buttons.
        addElement("glyphs", new Glyph[] { group, menuBackground, discMenuButton, playButton });
    }
}
