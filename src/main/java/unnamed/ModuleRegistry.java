/*
 * Concrete screen registry. The constructor creates the image, region and sprite asset holders and
 * the root screen, initialises fonts, and then builds one screen object per id into handlers.
 * start waits for the assets and stop releases them.
 */
package unnamed;

public class ModuleRegistry extends AbstractHandlerSet{

    private ImageAssets images;
    private SpriteAtlas regions;
    private SpriteSheetRegistry sprites;

    public ModuleRegistry(MenuHost host){
        super(host);
        regions = new SpriteAtlas();
        images = new ImageAssets();
        sprites = new SpriteSheetRegistry();
        root = new RootScreen(host);
        FontStyle.init();
        // Screens are created last, after the asset holders, the root and the fonts exist.
        registerHandlers(host);
    }

    /**
     * Every screen is built eagerly here. Ids are boxed Integer keys, so a named constant equal to
     * one of the literal ids would replace the earlier entry.
     */
    protected void registerHandlers(MenuHost host){
        handlers.put(new Integer(BaseMenuXlet.MAIN_MENU_SCREEN), new MainMenuScreen(host));
        handlers.put(new Integer(101), new ConfirmDialogScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SETUP_SCREEN), new AudioMenuScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SUBTITLE_SCREEN), new SubtitleMenuScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.SCENES_SCREEN), new PagedMenuScreen((MenuContext) host));
        handlers.put(new Integer(109), new ScenePreviewScreen(host));
        handlers.put(new Integer(116), new AudioSubtitleScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.AUDIO_SUBTITLE_SCREEN), new AudioSubtitleConfirmScreen(host));
        handlers.put(new Integer(110), new MenuScreen(host));
        handlers.put(new Integer(111), new GlyphLayout(host));
        handlers.put(new Integer(112), new PopupScreen((MenuContext) host));
        handlers.put(new Integer(1), new ProgressScreen((MenuContext) host));
        handlers.put(new Integer(BaseMenuXlet.TIMELINE_SCREEN), new PlaybackOverlay(host));
        handlers.put(new Integer(3), new ButtonMenuScreen(host));
    }

    /**
     * Loads in the order images, regions, sprites, and may throw InterruptedException. stop
     * unloads in the same order.
     */
    public void start() throws InterruptedException{
        images.awaitSheets();
        regions.awaitImages();
        sprites.awaitSheets();
    }

    public void stop(){
        images.releaseSheets();
        regions.releaseImages();
        sprites.releaseSheets();
    }

 }
