/*
 * Builds a full-screen 1920x1080 layout: a mask layer, a canvas group inside it, a start/return
 * box image, and return and start buttons. Each button uses a normal image followed by the
 * selected image twice. Every piece is registered under a name so the Screen base class can look
 * up the mask, the group, the two navigable buttons in return-then-start order, and the full glyph
 * list.
 */
package unnamed;

public class GlyphLayout extends Screen {
    public GlyphLayout(MenuHost scene) {
        super(scene);

        // Shifts the box and both buttons vertically together; at 0 they sit at their base
        // positions.
        int buttonOffset = 0;
        MaskLayer mask = new MaskLayer(scene, 0, 0, 1920, 1080, 0);
        Canvas group = new Canvas(mask, 0, 0, 1920, 1080, 6);
        ImageGlyph returnBox = new ImageGlyph(group, ImageAssets.startReturnBox, 654, 866 + buttonOffset, 100, 1);
        Button returnButton = new Button(group, new ButtonImage[]{ImageAssets.returnNormal, ImageAssets.returnSelected, ImageAssets.returnSelected}, 708, 920 + buttonOffset, 100, 5);
        Button startButton = new Button(group, new ButtonImage[]{ImageAssets.startNormal, ImageAssets.startSelected, ImageAssets.startSelected}, 950, 920 + buttonOffset, 100, 5);

        addElement("mask", mask);
        addElement("group", group);
        addElement("buttons", new Glyph[]{returnButton, startButton});
        addElement("glyphs", new Glyph[]{mask, group, returnBox, returnButton, startButton});
    }
}
