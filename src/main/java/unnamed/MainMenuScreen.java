/*
 * Builds the main menu screen: a full-screen canvas, a background image near the bottom, and five
 * buttons in a row across it. These are registered under the group, background, buttons and glyphs
 * names.
 */
package unnamed;

public class MainMenuScreen extends Screen {

    public MainMenuScreen(MenuHost host){
        super(host);
        Canvas group = new Canvas(host, 0, 0, 1920, 1080, 10);
        // Placed at x 0, y 940 in the 1920 by 1080 canvas, so it covers the strip where the
        // buttons sit, between y 986 and 992.
        ImageGlyph menuBackground = new ImageGlyph(group, SpriteSheetRegistry.menuBackground, 0, 940, 100, 1);
        // Six images in two sets of three, normal then focused twice; the second set uses the Alt
        // images.
        CompositeButton playButton = new CompositeButton(group, new ButtonImage[]{SpriteSheetRegistry.toggleNormal, SpriteSheetRegistry.toggleFocused, SpriteSheetRegistry.toggleFocused, SpriteSheetRegistry.toggleAltNormal, SpriteSheetRegistry.toggleAltFocused, SpriteSheetRegistry.toggleAltFocused}, 179, 986, 100, 4);
        Button sceneSelectionButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.sceneSelectionButtonNormal, SpriteSheetRegistry.sceneSelectionButtonFocused, SpriteSheetRegistry.sceneSelectionButtonFocused}, 549, 990, 100, 6);
        Button specialFeaturesButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.specialFeaturesButtonNormal, SpriteSheetRegistry.specialFeaturesButtonFocused, SpriteSheetRegistry.specialFeaturesButtonFocused}, 937, 988, 100, 5);
        Button audioButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.audioButtonNormal, SpriteSheetRegistry.audioButtonFocused, SpriteSheetRegistry.audioButtonFocused}, 1251, 992, 100, 5);
        Button subtitleButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.subtitleButtonNormal, SpriteSheetRegistry.subtitleButtonFocused, SpriteSheetRegistry.subtitleButtonFocused}, 1553, 987, 100, 5);
        addElement("group", group);
        addElement("menuBackground", menuBackground);
        addElements("buttons", new Element[]{playButton, sceneSelectionButton, specialFeaturesButton, audioButton, subtitleButton});
        // The glyph list orders the special features and audio buttons before the scene selection
        // button, while the buttons list keeps the buttons in screen order.
        addElements("glyphs", new Element[]{group, menuBackground, playButton, specialFeaturesButton, audioButton, sceneSelectionButton, subtitleButton });
    }
}
