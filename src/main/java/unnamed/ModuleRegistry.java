package unnamed;

public class ModuleRegistry extends AbstractHandlerSet{

    private ImageAssets timers;
    private SpriteAtlas counters;
    private SpriteSheetRegistry states;

    /**
     * Asset holders and the root screen are created and FontStyle.init runs before any handler
     * screen is built.
     */
    public ModuleRegistry(MenuHost host){
        super(host);
        counters = new SpriteAtlas();
        timers = new ImageAssets();
        states = new SpriteSheetRegistry();
        root = new RootScreen(host);
        FontStyle.init();
        registerHandlers(host);
    }

    protected void registerHandlers(MenuHost host){
        // Keys are boxed ids; getHandler returns null for any id not registered here.
        handlers.put(new Integer(100), new MainMenuScreen(host));
        handlers.put(new Integer(101), new ConfirmDialogScreen((MenuContext) host));
        handlers.put(new Integer(104), new AudioMenuScreen((MenuContext) host));
        handlers.put(new Integer(105), new SubtitleMenuScreen((MenuContext) host));
        handlers.put(new Integer(102), new PagedMenuScreen((MenuContext) host));
        handlers.put(new Integer(109), new ButtonMenuScreen2(host));
        handlers.put(new Integer(116), new AudioSubtitleScreen((MenuContext) host));
        handlers.put(new Integer(107), new AudioSubtitleScreen2(host));
        handlers.put(new Integer(110), new MenuScreen(host));
        handlers.put(new Integer(111), new GlyphLayout(host));
        handlers.put(new Integer(112), new PopupScreen((MenuContext) host));
        handlers.put(new Integer(1), new ProgressScreen((MenuContext) host));
        handlers.put(new Integer(2), new PlaybackOverlay(host));
        handlers.put(new Integer(3), new ButtonMenuScreen(host));
    }

    /**
     * Loads in the order timers, counters, states, and may throw InterruptedException. stop
     * unloads in the same order.
     */
    public void start() throws InterruptedException{
        timers.awaitSheets();
        counters.awaitImages();
        states.awaitSheets();
    }

    public void stop(){
        timers.releaseSheets();
        counters.releaseImages();
        states.releaseSheets();
    }

 }
