/*
 * Builds a scene preview screen of thirty buttons, each showing one region from ss01 to ss30, all
 * stacked at one point inside a single canvas centred by the size of ss01. The canvas and buttons
 * are registered with Screen under "group", "buttons" and "glyphs", so layouts reach them through
 * getFrame, getButtons and getGlyphs. With no "pages" entry, getCursors falls back to the canvas
 * as the screen's one cursor, and with no "arrows" entry getArrows returns null.
 */
package unnamed;

public class ScenePreviewScreen extends Screen {

    /**
     * Screen's constructor keeps nothing of the host, so the host reaches the glyphs only through
     * the canvas. This constructor never calls setInDuration, setOutDuration or setLayout, so the
     * screen keeps the 400 ms durations and zero spacing.
     */
    public ScenePreviewScreen(MenuHost menuHost)
    {
        super(menuHost);

        // Centres the ss01 region on a 1920x1080 screen; a 800x600 region gives x=560, y=240.
        final int x = (1920 - SpriteAtlas.ss01Region.getWidth()) / 2;
        // Integer division drops the half pixel when the difference is odd: a region 601 high
        // gives (1080 - 601) / 2 = 239.
        final int y = (1080 - SpriteAtlas.ss01Region.getHeight()) / 2;

        // The canvas reaches 30 pixels past the region on every side, so it is 60 pixels wider and
        // taller than the region.
        Canvas c = new Canvas(menuHost, x-30, y-30, SpriteAtlas.ss01Region.getWidth()+60, SpriteAtlas.ss01Region.getHeight()+60, 106);

        // Each button gets an empty first image and the same region for the other two.
        Button button1 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss01Region,SpriteAtlas.ss01Region }, x, y, 100, 4);

        // The buttons are children of the canvas, not of the host, so they are drawn, shown and
        // hidden through it. The last argument rises by one per button: 4 for button1 up to 11 for
        // button8.
        Button button2 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss02Region,SpriteAtlas.ss02Region }, x, y, 100, 5);

        Button button3 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss03Region,SpriteAtlas.ss03Region }, x, y, 100, 6);

        Button button4 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss04Region,SpriteAtlas.ss04Region }, x, y, 100, 7);

        Button button5 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss05Region,SpriteAtlas.ss05Region }, x, y, 100, 8);

        Button button6 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss06Region,SpriteAtlas.ss06Region }, x, y, 100, 9);

        Button button7 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss07Region,SpriteAtlas.ss07Region }, x, y, 100, 10);

        Button button8 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss08Region,SpriteAtlas.ss08Region }, x, y, 100, 11);

        // All thirty buttons sit at the one x, y worked out from ss01's size. Any other region of
        // a different size will not be centred.
        Button button9 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss09Region,SpriteAtlas.ss09Region }, x, y, 100, 11);

        // From button8 through button27 the last argument stays at 11, so twenty buttons share
        // that value.
        Button button10 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss10Region,SpriteAtlas.ss10Region }, x, y, 100, 11);
        Button button11 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss11Region,SpriteAtlas.ss11Region }, x, y, 100, 11);
        Button button12 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss12Region,SpriteAtlas.ss12Region }, x, y, 100, 11);
        Button button13 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss13Region,SpriteAtlas.ss13Region }, x, y, 100, 11);
        Button button14 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss14Region,SpriteAtlas.ss14Region }, x, y, 100, 11);
        Button button15 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss15Region,SpriteAtlas.ss15Region }, x, y, 100, 11);
        Button button16 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss16Region,SpriteAtlas.ss16Region }, x, y, 100, 11);
        Button button17 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss17Region,SpriteAtlas.ss17Region }, x, y, 100, 11);
        Button button18 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss18Region,SpriteAtlas.ss18Region }, x, y, 100, 11);
        Button button19 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss19Region,SpriteAtlas.ss19Region }, x, y, 100, 11);
        Button button20 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss20Region,SpriteAtlas.ss20Region }, x, y, 100, 11);
        Button button21 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss21Region,SpriteAtlas.ss21Region }, x, y, 100, 11);
        Button button22 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss22Region,SpriteAtlas.ss22Region }, x, y, 100, 11);
        Button button23 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss23Region,SpriteAtlas.ss23Region }, x, y, 100, 11);
        Button button24 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss24Region,SpriteAtlas.ss24Region }, x, y, 100, 11);
        Button button25 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss25Region,SpriteAtlas.ss25Region }, x, y, 100, 11);
        Button button26 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss26Region,SpriteAtlas.ss26Region }, x, y, 100, 11);
        Button button27 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss27Region,SpriteAtlas.ss27Region }, x, y, 100, 11);
        // The last three buttons reuse the 4, 5, 6 values of the first three.
        Button button28 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss28Region,SpriteAtlas.ss28Region }, x, y, 100, 4);
        Button button29 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss29Region,SpriteAtlas.ss29Region }, x, y, 100, 5);
        Button button30 = new Button(c, new ButtonImage[] { SpriteAtlas.emptyRegion,SpriteAtlas.ss30Region,SpriteAtlas.ss30Region }, x, y, 100, 6);


		// Registered as "group", the canvas is what getFrame returns, so an effect that moves the
		// frame moves it. The canvas is also what getCursors returns, because no "pages" array is
		// registered.
		addElement("group", c);

        // Position in this list is the button's index: button1 is 0 and button30 is 29.
        addElements("buttons", new Element[] {
            button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18,
                button19, button20, button21, button22, button23, button24, button25, button26, button27, button28, button29, button30});

        // Holds the same buttons as "buttons", with the canvas added first.
        addElements("glyphs", new Element[] {
            c, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18,
                button19, button20, button21, button22, button23, button24, button25, button26, button27, button28, button29, button30});
    }
}
