/*
 * Builds a screen from one ScreenLayer and a set of glyphs and buttons, each constructed with that
 * layer as its first argument: a bar image, two label glyphs and sixteen buttons, eight using
 * audConfirm regions and eight using subConfirm regions. All work happens in the constructor,
 * which reads SpriteAtlas's static regions, so a SpriteAtlas must already have been constructed or
 * null frames are passed in. The elements are then registered with Screen under one single-element
 * key and four group keys, so each button is reachable through more than one group.
 */
package unnamed;

public class MenuScreen extends Screen {
    public MenuScreen(MenuHost host) {
        super(host);
        // The layer is given 0, 0, 1920 and 1080, where 1920 matches the width of SpriteAtlas's
        // full-width bar regions; every glyph and button below is created against it.
        ScreenLayer base = new ScreenLayer(host, 0, 0, 1920, 1080, 6);
        // The bar, audio label and subtitle label glyphs are placed at 199,537, 233,563 and
        // 215,696; the audio label's y is 576-563=13 above the audio buttons and the subtitle
        // label's is 705-696=9 above the subtitle buttons.
        ImageGlyph confirmationBar = new ImageGlyph(base, SpriteAtlas.confirmationBar01Region, 199, 537, 100, 1);
        ImageGlyph audioGlyph = new ImageGlyph(base, SpriteAtlas.confirmationAudRegion, 233, 563, 1);
        ImageGlyph subtitleGlyph = new ImageGlyph(base, SpriteAtlas.confirmationSubRegion, 215, 696, 1);
        // Each button gets three frames: emptyRegion first, then its own confirmation region
        // twice. All eight audio buttons share the coordinates 377,576 and all eight subtitle
        // buttons share 378,705, so each set occupies a single spot.
        Button audio01 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm01Region, SpriteAtlas.audConfirm01Region}, 377, 576, 100, 9);
        Button audio02 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm02Region, SpriteAtlas.audConfirm02Region}, 377, 576, 100, 9);
        Button audio03 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm03Region, SpriteAtlas.audConfirm03Region}, 377, 576, 100, 9);
        Button audio04 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm04Region, SpriteAtlas.audConfirm04Region}, 377, 576, 100, 9);
        Button audio05 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm05Region, SpriteAtlas.audConfirm05Region}, 377, 576, 100, 9);
        Button audio06 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm06Region, SpriteAtlas.audConfirm06Region}, 377, 576, 100, 9);
        Button audio07 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm07Region, SpriteAtlas.audConfirm07Region}, 377, 576, 100, 9);
        Button audio08 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm08Region, SpriteAtlas.audConfirm08Region}, 377, 576, 100, 9);
        Button subtitle01 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm01Region, SpriteAtlas.subConfirm01Region}, 378, 705, 100, 9);
        Button subtitle02 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm02Region, SpriteAtlas.subConfirm02Region}, 378, 705, 100, 5);
        Button subtitle03 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm03Region, SpriteAtlas.subConfirm03Region}, 378, 705, 100, 7);
        Button subtitle04 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm04Region, SpriteAtlas.subConfirm04Region}, 378, 705, 100, 7);
        Button subtitle05 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm05Region, SpriteAtlas.subConfirm05Region}, 378, 705, 100, 7);
        Button subtitle06 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm06Region, SpriteAtlas.subConfirm06Region}, 378, 705, 100, 7);
        Button subtitle07 = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm07Region, SpriteAtlas.subConfirm07Region}, 378, 705, 100, 7);
        Button subtitleOff = new Button(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirmOffRegion, SpriteAtlas.subConfirmOffRegion}, 378, 705, 100, 7);
        // base is registered alone under this key and again as the first entry of glyphs.
        addElement("group", base);
        // This key lists all sixteen buttons, audio first; the next two keys split the same button
        // objects into their two sets of eight, so each button is reachable through three keys
        // counting glyphs.
        addElements("buttons", new Element[] {audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08, subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff});
        addElements("audioIndicators", new Element[] {audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08});
        addElements("subtitleIndicators", new Element[] {subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff});
        // Twenty entries in this order: the layer, the bar, all sixteen buttons, then the two
        // label glyphs.
        addElements("glyphs", new Element[] {base, confirmationBar, audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08, subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff, audioGlyph, subtitleGlyph});
    }
}
