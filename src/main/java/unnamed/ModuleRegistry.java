package unnamed;

public class ModuleRegistry extends AbstractHandlerSet{

    private ImageAssets timers;
    private SharedImageAssets counters;
    private DialogImageAssets states;

    /**
     * Asset holders and the root screen are created and FontStyle.init runs before any handler
     * screen is built.
     */
    public ModuleRegistry(MenuHost host){
        super(host);
        counters = new SharedImageAssets();
        timers = new ImageAssets();
        states = new DialogImageAssets();
        root = new RootScreen(host);
        FontStyle.init();
        registerHandlers(host);
    }

    protected void registerHandlers(MenuHost host){
        // Keys are boxed ids; getHandler returns null for any id not registered here.
        handlers.put(new Integer(100), new MenuScreen100(host));
        handlers.put(new Integer(101), new MenuScreen101(host));
        handlers.put(new Integer(104), new MenuScreen104(host));
        handlers.put(new Integer(105), new MenuScreen105(host));
        handlers.put(new Integer(102), new MenuScreen102(host));
        handlers.put(new Integer(109), new MenuScreen109(host));
        handlers.put(new Integer(116), new MenuScreen116(host));
        handlers.put(new Integer(107), new MenuScreen107(host));
        handlers.put(new Integer(110), new MenuScreen110(host));
        handlers.put(new Integer(111), new MenuScreen111(host));
        handlers.put(new Integer(112), new MenuScreen112(host));
        handlers.put(new Integer(1), new MenuScreen1(host));
        handlers.put(new Integer(2), new MenuScreen2(host));
        handlers.put(new Integer(3), new MenuScreen3(host));
    }

    /**
     * Loads in the order timers, counters, states, and may throw InterruptedException. stop
     * unloads in the same order.
     */
    public void start() throws InterruptedException{
        timers.load();
        counters.load();
        states.load();
    }

    public void stop(){
        timers.unload();
        counters.unload();
        states.unload();
    }

 }
