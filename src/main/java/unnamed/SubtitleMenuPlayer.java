package unnamed;

/**
 * The handler set of the subtitle menu: the screens drawn from the SpriteAtlas art of the menu
 * language, under the same ids as in ModuleRegistry.
 */
public class SubtitleMenuPlayer extends AbstractHandlerSet {

    SpriteAtlas regions;

    public SubtitleMenuPlayer(MenuHost host) {
        super(host);
        regions = new SpriteAtlas() {
            public String[] imageFileNames() {
                return MainMenuPlayer.sheetFileNames();
            }
        };
        root = new RootScreen(host);
        FontStyle.init();
        handlers.put(new Integer(BaseMenuXlet.SUBTITLE_SCREEN), new SubtitleMenuScreen((MenuContext) host));
        handlers.put(new Integer(110), new MenuScreen(host));
        handlers.put(new Integer(BaseMenuXlet.SCENES_SCREEN), new PagedMenuScreen((MenuContext) host));
        handlers.put(new Integer(109), new ScenePreviewScreen(host));
    }

    public void start() throws InterruptedException {
        regions.awaitImages();
    }

    public void stop() {
        regions.releaseImages();
    }
}
