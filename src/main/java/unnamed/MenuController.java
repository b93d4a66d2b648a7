package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base of the controller: it turns the disc's playlist table into playlist items and finds them
 * by playlist number and kind, keeps the items that listen to the player, shows and hides the
 * xlet's menus as the scene moves between them, and asks the player for titles.
 */
public abstract class MenuController implements PlaylistControl {
    /** The xlet the controller plays for */
    protected BaseMenuXlet scene;
    /** The playlist table */
    protected DataNode[] nodes;
    /** The item made for each node of the table, built on first use */
    protected MenuItem[] states;
    /** The items pushed as player listeners */
    protected ArrayList listeners = new ArrayList();
    /** The menu each playlist item returns to */
    protected HashMap parents = new HashMap();
    /** Title set for an index (setIndexTitle) */
    protected HashMap indexTitles = new HashMap();
    /** True while a chapter playlist plays */
    protected boolean active = false;

    /**
     * @param scene The xlet
     * @param nodes The playlist table
     * @param application The running application; it hands the controller to its callers
     */
    public MenuController(BaseMenuXlet scene, DataNode[] nodes, Application application) {
        this.scene = scene;
        this.nodes = nodes;
        application.setPlaybackManager(this);
    }

    /** Create the item of a feature node */
    protected abstract MainItem createMainItem(DataNode data);

    /** Create the item of any other node */
    protected abstract MenuItem createDefaultItem(DataNode data);

    /** Load the feature playlists */
    public abstract void initPlaylists();

    /** Prepare the feature playlists and their menus */
    public abstract void initPlaylistsAndMenus();

    /** Build and chain the top menu playlists */
    public abstract void buildMainMenu();

    /** The stored playback position */
    public abstract PlaybackTimeStore getPlaybackTimeStore();

    /** Make a title the current one */
    public abstract void setCurrentTitle(int title);

    /** Stop the current feature item */
    public abstract void resetCurrentPlaylist();

    /** The menu background playlist */
    public abstract MenuItem getMenuBackgroundItem();

    /**
     * Build the playlists and menus from the table; refresh then chooses what plays first. The
     * menu background is linked to itself, so that it loops under the menu within its title.
     */
    public void start() {
        Log.write(2, "MenuController - start with " + nodes.length + " playlists");
        initPlaylists();
        initPlaylistsAndMenus();
        buildMainMenu();
        MenuItem background = getMenuBackgroundItem();
        if (background != null) {
            background.linkTo(background);
        }
    }

    public BaseMenuXlet getXlet() {
        return scene;
    }

    /**
     * The items of the table, one per node; feature nodes (kind 1) get a main item.
     */
    protected MenuItem[] getStates() {
        if (states == null) {
            MenuItem[] items = new MenuItem[nodes.length];
            for (int i = 0; i < nodes.length; i++) {
                items[i] = nodes[i].getNodeKind() == 1 ? createMainItem(nodes[i]) : createDefaultItem(nodes[i]);
            }
            states = items;
        }
        return states;
    }

    /**
     * The item of a playlist number, or null.
     */
    public MenuItem getStateAt(int number) {
        MenuItem[] items = getStates();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getNumber() == number) {
                return items[i];
            }
        }
        return null;
    }

    /**
     * The first item of a kind in table order, or null.
     */
    public MenuItem getStateByKey(byte key) {
        MenuItem[] items = getStates();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getType() == key) {
                return items[i];
            }
        }
        return null;
    }

    /**
     * The first item of a kind with the language, or null.
     */
    public MenuItem getStateByKeyWith(byte key, ControlId id) {
        MenuItem[] items = getStatesByKey(key);
        for (int i = 0; i < items.length; i++) {
            if (items[i].getDefaultLanguage() == id) {
                return items[i];
            }
        }
        return null;
    }

    /**
     * Every item of a kind in table order; empty when there is none.
     */
    public MenuItem[] getStatesByKey(byte key) {
        MenuItem[] items = getStates();
        ArrayList found = new ArrayList();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getType() == key) {
                found.add(items[i]);
            }
        }
        return (MenuItem[]) found.toArray(new MenuItem[found.size()]);
    }

    /**
     * The playlist of an episode set: the interactive (kind 110) or plain (kind 3) playlist with
     * the index as its depth and the language.
     */
    public MenuItem findPlaylist(boolean interactive, int index, ControlId language) {
        MenuItem[] items = getStatesByKey(interactive ? (byte) 110 : (byte) 3);
        for (int i = 0; i < items.length; i++) {
            if (items[i].getData().getDepth() == index && items[i].getDefaultLanguage() == language) {
                return items[i];
            }
        }
        return null;
    }

    /** The title being prepared */
    public int getCurrentTitle() {
        return PlaybackState.getInstance().getTitle();
    }

    /** The player's chapter, 0 for the first */
    public int getCurrentChapter() {
        return Bluray.getCurrentChapter() - 1;
    }

    /**
     * 1 when the item of the playlist number is enabled, else 0.
     */
    public int getItemState(int number) {
        MenuItem item = getStateAt(number);
        return item != null && item.getData().isEnabled() ? 1 : 0;
    }

    /**
     * Register the menu that a playlist item returns to.
     *
     * @param item The playlist item
     * @param parent Its menu
     * @param state The menu state to restore
     * @param button The button to focus
     */
    public void registerParentAt(MenuItem item, Menu parent, int state, int button) {
        Log.write(2, "MenuController - registerParentAt " + item.getNumber() + " state = " + state + " button = " + button);
        parents.put(item, parent);
    }

    /** The menu registered for the item that plays now, or null */
    public Menu getSavedMenu() {
        return (Menu) parents.get(scene.getKeyHandler());
    }

    /** The menus registered for the playlist items, keyed by item */
    public HashMap getParentMenus() {
        return parents;
    }

    /**
     * Play a playlist on from the stored position when it is the stored one, else from its start.
     */
    public void resumeTo(int number) {
        MenuItem item = getStateAt(number);
        PlaybackTimeStore store = getPlaybackTimeStore();
        Log.write(2, "MenuController - resumeTo " + number + " stored " + store.getPlaylist() + " at " + store.getTime());
        if (store.getPlaylist() == number) {
            item.seek(store.getTime());
        } else {
            item.activate();
        }
    }

    /**
     * Ask the player for a title; the title-bound Xlet reports the start. The playlist that plays
     * is stopped first, so that it is left at its own media time.
     */
    public void navigateToTitle(int title) {
        Log.write(2, "MenuController - navigateToTitle " + title);
        MenuItem item = scene.getKeyHandler();
        if (item != null) {
            item.stop();
        }
        Navigation.selectTitle(title);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The chapter playlists wrap or step: the chapter shown in the chapter menu */
    public void setCurrentIndex(boolean overlay, int chapter) {
        RegisterState.setOverlayVisible(overlay);
        RegisterState.setLanguageState(chapter);
    }

    // ---- player listeners

    public void pushState(MenuItem state) {
        if (!listeners.contains(state)) {
            listeners.add(state);
        }
    }

    public void popState(MenuItem state) {
        listeners.remove(state);
    }

    /** Replace the last pushed listener */
    public void replaceState(MenuItem state) {
        if (!listeners.isEmpty()) {
            listeners.remove(listeners.size() - 1);
        }
        listeners.add(state);
    }

    public boolean hasState(MenuItem state) {
        return listeners.contains(state);
    }

    // ---- menus: a menu shows its layout when activated and hides it when deactivated

    /** Show a submenu over its parent */
    public void showItem(Menu item, int position) {
        item.open(position);
        item.onActivate();
    }

    /** Go deeper: the new menu opens over the old one */
    public void transitionTo(Menu from, Menu to, int position) {
        if (from != null) {
            from.onDeactivate();
        }
        to.open(position);
        to.onActivate();
    }

    /** Go back: the old menu goes and its parent takes over */
    public void swapItems(Menu from, Menu to, int position) {
        from.onDeactivate();
        if (to != null && from.getParent() == to) {
            to.onActivate();
        }
    }

    /** Move between unrelated menus */
    public void transitionFrom(Menu from, Menu to, int position) {
        from.onDeactivate();
        to.open(position);
        to.onActivate();
    }

    /** The menu that stops being the active one goes */
    public void setItemEnabled(Menu item, boolean on) {
        if (item != null) {
            item.onDeactivate();
        }
    }

    public void addItem(Menu item) {
        item.open(item.getSelection());
        item.onActivate();
    }

    public void removeItem(Menu item) {
        if (item != null) {
            item.onDeactivate();
        }
    }

    public void placeItem(Menu item, int title, int chapter) {
        item.open(chapter);
        item.onActivate();
    }

    public void activateItem(Menu item) {
        item.onActivate();
    }

    /** All menus are put away */
    public void close() {
        Log.write(2, "MenuController - menus closed");
    }

    // ---- the player

    /** The feature's subtitles are shown */
    public boolean isSubtitleOn() {
        return Bluray.isSubtitleShowing();
    }

    /** Set the feature's subtitle stream */
    public void setSubtitleStream(int stream, int chapter) {
        getCurrentItem().setSubtitleIndex(stream);
    }

    /**
     * Select a subtitle stream in the player; stream 0 turns the subtitles off and keeps the
     * pending stream selected.
     */
    public void selectSubtitleStream(int stream, int pending) {
        Bluray.setSubtitleStream(stream == 0 ? pending : stream);
        Bluray.setSubtitleShowing(stream != 0);
    }

    /** Remember the title for an index */
    public void setIndexTitle(int title, int index) {
        indexTitles.put(new Integer(index), new Integer(title));
    }

    /** The title remembered for an index, else the index itself */
    public int getIndexTitle(int index) {
        Integer title = (Integer) indexTitles.get(new Integer(index));
        return title == null ? index : title.intValue();
    }

    /** Play the current item from a media time in milliseconds */
    public void seekTo(int time) {
        MenuItem item = scene.getKeyHandler();
        if (item != null) {
            item.seek(time);
        }
    }

    /** Make a title the current one */
    public void makeTitleCurrent(int title) {
        setCurrentTitle(title);
    }

    /** Play the current feature from a chapter */
    public void playFromChapter(int chapter) {
        jumpToChapter(chapter, 0);
    }

    /** True while a playlist plays */
    public boolean isPlaying() {
        return Bluray.getSpeed() != 0.0F;
    }

    /** Pause playback */
    public void pause() {
        Bluray.setPaused(true);
    }

    /** True while playback is paused */
    public boolean isPaused() {
        return Bluray.getSpeed() == 0.0F;
    }

    /** Stop the feature */
    public void stopCurrentPlaylist() {
        resetCurrentPlaylist();
    }

    /** Forget the listeners and the registered menus */
    public void reset() {
        listeners.clear();
        parents.clear();
    }
}
