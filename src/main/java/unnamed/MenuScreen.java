package unnamed;

/**
 * Reads SpriteAtlas regions during construction, so a SpriteAtlas must be built first. Otherwise
 * every frame passed here is null.
 */
public class MenuScreen extends Screen {
    public MenuScreen(MenuHost screen) {
        super(screen);
        // A full-frame 1920 x 1080 layer that all indicators and glyphs sit on.
        ScreenLayer base = new ScreenLayer(screen, 0, 0, 1920, 1080, 6);
        ImageElement lastConfirmedBar = new ImageElement(base, SpriteAtlas.confirmationBar01Region, 199, 537, 100, 1);
        ImageElement audioGlyph = new ImageElement(base, SpriteAtlas.confirmationAudRegion, 233, 563, 1);
        ImageElement subtitleGlyph = new ImageElement(base, SpriteAtlas.confirmationSubRegion, 215, 696, 1);
        // Every audio indicator has the same position (377, 576), so they overlap. Each frame
        // array holds the zero-sized empty region first, then the same confirmation region twice.
        OptionButton audio01 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm01Region, SpriteAtlas.audConfirm01Region}, 377, 576, 100, 9);
        OptionButton audio02 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm02Region, SpriteAtlas.audConfirm02Region}, 377, 576, 100, 9);
        OptionButton audio03 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm03Region, SpriteAtlas.audConfirm03Region}, 377, 576, 100, 9);
        OptionButton audio04 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm04Region, SpriteAtlas.audConfirm04Region}, 377, 576, 100, 9);
        OptionButton audio05 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm05Region, SpriteAtlas.audConfirm05Region}, 377, 576, 100, 9);
        OptionButton audio06 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm06Region, SpriteAtlas.audConfirm06Region}, 377, 576, 100, 9);
        OptionButton audio07 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm07Region, SpriteAtlas.audConfirm07Region}, 377, 576, 100, 9);
        OptionButton audio08 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.audConfirm08Region, SpriteAtlas.audConfirm08Region}, 377, 576, 100, 9);
        // The subtitle indicators likewise overlap at (378, 705), one pixel right of the audio
        // column.
        OptionButton subtitle01 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm01Region, SpriteAtlas.subConfirm01Region}, 378, 705, 100, 9);
        OptionButton subtitle02 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm02Region, SpriteAtlas.subConfirm02Region}, 378, 705, 100, 5);
        OptionButton subtitle03 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm03Region, SpriteAtlas.subConfirm03Region}, 378, 705, 100, 7);
        OptionButton subtitle04 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm04Region, SpriteAtlas.subConfirm04Region}, 378, 705, 100, 7);
        OptionButton subtitle05 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm05Region, SpriteAtlas.subConfirm05Region}, 378, 705, 100, 7);
        OptionButton subtitle06 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm06Region, SpriteAtlas.subConfirm06Region}, 378, 705, 100, 7);
        OptionButton subtitle07 = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirm07Region, SpriteAtlas.subConfirm07Region}, 378, 705, 100, 7);
        OptionButton subtitleOff = new OptionButton(base, new ImageFrame[] {SpriteAtlas.emptyRegion, SpriteAtlas.subConfirmOffRegion, SpriteAtlas.subConfirmOffRegion}, 378, 705, 100, 7);
        registerElement("group", base);
        // The buttons list is the audio list followed by the subtitle list, each in region order.
        // Within its group, position i holds region i + 1, with off last among the subtitles.
        registerElements("buttons", new Element[] {audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08, subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff});
        registerElements("audioIndicators", new Element[] {audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08});
        registerElements("subtitleIndicators", new Element[] {subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff});
        // Besides every indicator, glyphs also includes the base layer and the two static glyphs.
        registerElements("glyphs", new Element[] {base, lastConfirmedBar, audio01, audio02, audio03, audio04, audio05, audio06, audio07, audio08, subtitle01, subtitle02, subtitle03, subtitle04, subtitle05, subtitle06, subtitle07, subtitleOff, audioGlyph, subtitleGlyph});
    }
}
