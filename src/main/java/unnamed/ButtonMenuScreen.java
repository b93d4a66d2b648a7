/*
 * Builds a screen from a full-screen mask, a canvas inside it, an image glyph and two buttons, and
 * registers them under group names.
 */
package unnamed;

public class ButtonMenuScreen extends Screen {

    public ButtonMenuScreen(MenuHost menu){
        super(menu);

        MaskLayer mask = new MaskLayer(menu, 0, 0, 1920, 1080, 0);
        Canvas group = new Canvas(mask, 0, 0, 1920, 1080, 6);
        ImageGlyph emptyGlyph = new ImageGlyph(group, SpriteSheetRegistry.emptySprite, 485, 639, 1);

        // Each button gets three images: the Nor image, then the Sel image twice.
        Button returnButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.returnNorSprite, SpriteSheetRegistry.returnSelSprite, SpriteSheetRegistry.returnSelSprite}, 615, 517, 100, 5);
        Button startButton = new Button(group, new ButtonImage[]{SpriteSheetRegistry.startNorSprite, SpriteSheetRegistry.startSelSprite, SpriteSheetRegistry.startSelSprite}, 1066, 513, 100, 5);

        addElement("mask", mask);
        addElement("group", group);
        // buttons holds only the two buttons, return then start, while glyphs also lists the
        // containers and the image.
        addElements("buttons", new Element[]{returnButton, startButton });
        addElements("glyphs", new Element[]{mask, group, emptyGlyph, returnButton, startButton });
    }
}
