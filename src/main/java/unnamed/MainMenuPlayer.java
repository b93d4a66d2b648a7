package unnamed;

/**
 * The handler set of the main menu: the screens drawn from the SpriteSheetRegistry and SpriteAtlas
 * regions, cut from the sheets of the menu language, under the same ids as in ModuleRegistry.
 */
public class MainMenuPlayer extends AbstractHandlerSet {

    /** Both cut their regions from the sheets of the menu language (French, German, else English). */
    SpriteAtlas regions;
    SpriteSheetRegistry sprites;

    /**
     * The art is cut before the screens that read it are built.
     */
    public MainMenuPlayer(MenuHost host) {
        super(host);
        // A captured local: it is set before the asset constructors call the overrides below.
        final String[] sheets = sheetFileNames();
        regions = new SpriteAtlas() {
            public String[] imageFileNames() {
                return sheets;
            }
        };
        sprites = new SpriteSheetRegistry() {
            public String[] getSheetFileNames() {
                return sheets;
            }
        };
        root = new RootScreen(host);
        FontStyle.init();
        handlers.put(new Integer(BaseMenuXlet.MAIN_MENU_SCREEN), new MainMenuScreen(host));
        handlers.put(new Integer(101), new ConfirmDialogScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SETUP_SCREEN), new AudioMenuScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SUBTITLE_SCREEN), new SubtitleMenuScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SCENES_SCREEN), new PagedMenuScreen((MenuContext) host));
        handlers.put(new Integer(109), new ScenePreviewScreen(host));
        handlers.put(new Integer(116), new AudioSubtitleScreen((MenuContext) host));
        handlers.put(new Integer(110), new MenuScreen(host));
        handlers.put(new Integer(112), new PopupScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.TIMELINE_SCREEN), new PlaybackOverlay(host));
        handlers.put(new Integer(3), new ButtonMenuScreen(host));
    }

    /** The sheets of the menu language (French, German, else English); the subtitle menu cuts its art from them too. */
    static String[] sheetFileNames() {
        ControlId language = Application.getXlet().getLanguageMode();
        String name = language == ControlId.PRIMARY ? "Fre" : language == ControlId.SECONDARY ? "Ger" : "Eng";
        return new String[] {"SpeedRacer_" + name + "_v4_Composite1.png", "SpeedRacer_" + name + "_v4_Composite2.png"};
    }

    public void start() throws InterruptedException {
        regions.awaitImages();
        sprites.awaitSheets();
    }

    public void stop() {
        regions.releaseImages();
        sprites.releaseSheets();
    }
}
