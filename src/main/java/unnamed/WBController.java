package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Menu controller that builds and chains the disc's menu playlists and selects
 * the audio and subtitle streams for the feature.
 */
public class WBController extends MenuController {
    /**
     * The event listener for this controller
     */
    protected WbEventListener eventListener;
    /**
     * Sorts the playlists returned by {@link #getStatesByKey}
     */
    protected static final Comparator playlistComparator = new PlaylistItemComparator();
    /** Sorts the playlists found for a language */
    private static final Comparator languageComparator = new LanguageComparator();
    /** Set when a special subtitle stream was chosen; read once by {@link #isSubtitleForced} */
    protected boolean languageChanged = false;
    /**
     * The feature playlists of this controller
     */
    protected MenuItem[] playlists;
    /**
     * The stream index map instance
     */
    protected HashMap streamIndexMap;
    /**
     * A mapping from the original playlist index value to a unique index
     */
    protected HashMap playlistIndexMap;
    /**
     * The listener used when a playlist is started at a given position
     */
    protected VamPlaylistListener resumeHandler;
    /**
     * The button set used by the menu background playlists
     */
    protected ButtonSet buttonSet;
    /**
     * The page state shared by the feature playlists
     */
    public PageState pageState;
    /**
     * A list of playlists eligible for selection from the top menu; the last entry
     * on the list gets a {@link ChainEndHandler}
     */
    protected ArrayList topMenuPlaylists;
    /** Playlists found for the special subtitle language */
    protected ArrayList extraPlaylists = new ArrayList();
    /**
     * A list of playlists eligible for selection from the features menu; the last
     * entry on the list hands over to the current feature playlist
     */
    protected ArrayList featurePlaylists;
    /**
     * A list of playlists eligible for selection from an extra button; the last
     * entry on the list has no handler
     */
    protected ArrayList menuPlaylists;
    /**
     * The saved menu position
     */
    protected Menu savedPosition;
    /** The xlet instance */
    protected BaseMenuXlet xlet;

    /**
     * A map containing data about each playlist including the chapters and the
     * total duration
     */
    public static Hashtable trackInfoTable;

    /**
     * The stored playback state
     */
    protected PlaybackTimeStore playbackTimeStore = null;
    /**
     * Set by {@link #markDirty}
     */
    protected boolean forceRefresh = false;
    /** The current resume player item index */
    protected int resumeIndex = -1;
    /** The current resume time value */
    protected long resumeTime = -1;
    /** The resume bookmark */
    public Menu resumeBookmark = null;
    /** The button of the resume bookmark to select */
    protected int resumeButton = -1;
    /**
     * An array containing the timestamps corresponding to each playlist chapter
     * boundary
     */
    protected long[] chapterStarts;
    /** The feature item whose chapters chapterStarts holds */
    protected MainItem chapterItem;

    /**
     * The current menu mode (this is set via {@link #startPlaylist} and used in {@link #dispatchMenuMode})
     */
    protected int menuMode = 0;
    /**
     * The parameter to the current menu mode (this is set via {@link #startPlaylist})
     */
    protected long menuParam = 0;

    /**
     * The number of feature titles
     */
    public static int titleCount;

    /**
     * Construct WBController
     *
     * @param scene The xlet instance
     * @param nodes The playlist table
     */
    public WBController(BaseMenuXlet scene, DataNode[] nodes) {
        super(scene, nodes, new Application());
        xlet = scene;
        // The listener is created after the base setup and is later passed to each scheduled tick.
        eventListener = new WbEventListener(this);
    }

    /**
     * Called when a title starts
     *
     * @param title The title number
     */
    public void onTitleStart(int title) {
        Log.write(2, "WBController - onTitleStart - title = " + title);
        // Blocks the calling thread for 1000 ms before acting on the new title.
        SceneManager.sleep(1000L);
        if (title == 0) {
            startTitle();
        } else if (title == 1 || title == 2 || title == 3) {
            dispatchMenuMode();
        }

    }
    /**
     * Choose what to play when the menu starts
     */
    public void refresh() {
        int title;
        title = xlet.getTitleNumber();
        playbackTimeStore = getPlaybackTimeStore();
        // The checks run in priority order. A language resume point wins over a stored active
        // playback state, and that wins over title 5 and the current playback flags.
        if (hasResumePoint()) {
            playIntroMenu();
        } else if (playbackTimeStore != null && playbackTimeStore.isActive() && !xlet.isResumeSkipped() && !xlet.isResumeSuppressed()) {
            playResumeMenu();
        } else if (title == 5) {
            resumeTopMenuOnExtras();
        } else if (PlaybackState.getInstance().isPlayingFeature()) {
            prepareAllTitles();
            playOnEnter();
        } else if (PlaybackState.getInstance().isMenuPlaying()) {
            returnToMenu();
        } else {
            prepareAllTitles();
            playOnEnter();
        }

    }

    /**
     * Return true if there is a resume point
     *
     * @return true if there is a resume point, false otherwise
     */
    protected boolean hasResumePoint() {
        if (xlet.resumePoints == null) {
            return false;
        }
        // A language override turns off resume points even when one exists for the current audio
        // language.
        if (xlet.languageOverride != null) {
            return false;
        }
        if (xlet.resumePoints.get(new Integer(Navigation.getAudioLanguageCode())) != null) {
            return true;
        }
        return false;
    }

    /**
     * Start playback for the first title
     */
    protected void startTitle() {
        startPlayback();
    }

    /**
     * Run the action for the current menu mode
     */
    protected void dispatchMenuMode() {
        // Mode 2 takes menuParam as a playlist index, and mode 4 takes it as a chapter (see
        // jumpToChapter). Every unlisted mode, including the 7 set by returnToMenu, resets the
        // source to 0 and plays the feature.
        switch (menuMode) {
            case 1:
                playFeature();
                break;
            case 2:
                playAndSeek();
                break;
            case 3:
                playFromQueue();
                break;
            case 4:
                startFeatureAtChapter();
                break;
            case 5:
                playStoredPosition();
                break;
            case 8:
                showPlayingMenu();
                break;
            default:
                getXlet().setSource(0);
                playFeature();
                break;
        }

    }
    /**
     * Load the feature playlists and store their count
     */
    public void initPlaylists() {
        getCurrentItem();
        // The title count is 0 when no feature playlists are found.
        if (playlists == null) {
            setTitleCount(0);
        } else {
            setTitleCount(playlists.length);
        }
    }
    /**
     * Select the appropriate playlist on resume
     */
    protected void playResumeMenu() {

        prepareAllTitles();
        playbackTimeStore.markUsed();
        MenuItem playlist = findPlaylistByLanguage((byte) 109, xlet.getAudioLanguage());
        if (playlist == null) {
            playlist = findPlaylistByLanguage((byte) 109, ControlId.DEFAULT);
        }
        registerParentAt(playlist, xlet.parentMenu, 1, 2);
        playlist.activate();
    }

    /**
     * Select the appropriate playlist on intro
     */
    protected void playIntroMenu() {
        getStateByKey((byte) 111).activate();
    }
    /**
     * Make the resume menu for the audio language the active node
     */
    public void applyPlayingTitle() {
        xlet.setActiveNode((ResumeMenu) xlet.resumePoints.get(new Integer(Navigation.getAudioLanguageCode())));
    }

    public void returnToMenu() {
        playMode(0, 7);
    }
    /**
     * Start the menu playback
     */
    protected void startPlayback() {
        if (xlet.isTimeoutEnabled()) {
            startTimer();
        }
        if (xlet.isFeatureMode()) {
            resumeMenuPlayback();
        } else if (PlaybackState.getInstance().isMenuResumed()) {
            resumeMenuPlayback();
        } else {
            getMenuBackgroundItem().activate();
        }
    }
    /**
     * Play the feature menu, or the feature itself
     */
    protected void playFeature() {
        buildFeatureMenu();
        // Without a feature menu, with the feature disabled or with an inactive feature playlist,
        // the feature starts directly.
        if (getFirstFeaturePlaylist() == null || xlet.isFeatureDisabled() || !isFeatureActive()) {
            getCurrentStreamState().startFeature();
            return;
        }
        playFeatureMenu();
    }
    /**
     * Play the feature menu, or the feature itself
     */
    protected void playFromQueue() {
        buildFeatureMenu();
        // Unlike playFeature, this path ignores the disabled and active checks and falls back to
        // the feature only when there is no feature menu.
        if (getFirstFeaturePlaylist() == null) {
            getCurrentStreamState().startFeature();
        } else {
            playFeatureMenu();
        }
    }
    /**
     * Activate the first feature menu playlist
     */
    protected void playFeatureMenu() {
        getFirstFeaturePlaylist().activate();
    }
    /**
     * Start the current feature at the chapter stored as the menu parameter
     */
    protected void startFeatureAtChapter() {
        xlet.setFeatureMode(true);
        getCurrentItem().startAt((int) menuParam);
    }

    /**
     * Schedule the next timer tick
     */
    protected void scheduleTick() {
        xlet.schedule(1000L, eventListener);
    }

    /**
     * Play and seek
     */
    protected void playAndSeek() {
        xlet.resetPlaybackFlags();
        int playlistNumber = (int) menuParam;
        MenuItem item = getStateAt(playlistNumber);
        // The extras intro heads the extras chain, which plays on through the extras.
        if (item.getType() == 9) {
            buildExtraMenu();
            return;
        }
        // A seek happens only when the requested playlist is the one the resume handler holds and
        // a seek time is set. Every other case plays from the start.
        if (playlistNumber == resumeHandler.getIndex()) {
            if (resumeHandler.getSeekTime() != -1) {
                item.seek(resumeHandler.getSeekTime());
            } else {
                item.activate();
            }
        } else {
            item.activate();
        }
    }

    /**
     * Play the stored playlist on from the stored time and restore the stored menu
     */
    protected void playStoredPosition() {
        // Falls back to the current feature playlist when the stored index has no state.
        MenuItem item = getStateAt(playbackTimeStore.getPlaylist());
        if (item == null) {
            item = getCurrentStreamState();
        }
        // Type 1 items seek through the current feature playlist. Type 10 items also get an end
        // listener.
        if (item.getType() == 1) {
            getCurrentStreamState().seek(playbackTimeStore.getTime());
        } else {
            item.seek(playbackTimeStore.getTime());
        }
        if (item.getType() == 10) {
            item.setHandler(new PlaylistEndListener(this));
        }
        restoreStoredMenu();
    }


    /**
     * Restore the stored menu selection
     */
    protected void restoreStoredMenu() {
        if (playbackTimeStore.getMenu() != null) {
            // Selects the last main menu button before restoring the stored menu and button.
            xlet.mainMenu.selectButton(xlet.mainMenu.getButtonCount() - 1);
            LayoutMenu button = xlet.findMenu(playbackTimeStore.getMenu());
            button.selectButton(playbackTimeStore.getButton());
            if (button instanceof ChoiceMenuScreen) {
                ((ChoiceMenuScreen) button).detachFromParent();
            }
            // In feature mode, the popup is closed when the restored menu is not the main menu and
            // the player is on a different node than the stored one.
            if (xlet.isFeatureMode()
                    && button != xlet.mainMenu
                    && xlet.getPlayerContext().getCurrentNode().getNumber() != playbackTimeStore.getPlaylist()) {
                ((PopupMenu) xlet.mainMenu).close();
                xlet.setMenuState(1);
                PlaybackState.getInstance().clearPending();
            }

            // The restored menu becomes the pending bookmark even when the popup stays open.
            setPendingBookmark(button);
        }
    }

    /**
     * Show the playing menu
     */
    protected void showPlayingMenu() {
        Bluray.playPlaylist((int) menuParam, 0, getStateAt((int) menuParam));
    }
    /**
     * Build and chain the top menu playlists
     */
    public void buildMainMenu() {
        topMenuPlaylists = new ArrayList();

        loadSubtitleLanguagePlaylists();

        // Type 117 playlists for the menu language are preferred, with DEFAULT as the fallback.
        // Type 118 in buildFeatureMenu uses the same rule.
        MenuItem[] menuLanguagePlaylists = findAllPlaylistForTypeAndLanguage((byte) 117, LanguageResolver.resolve(Navigation.getMenuLanguageCode()), null);

        // prefer the playlists for the menu language
        if (menuLanguagePlaylists != null) {
            addPlaylistByLanguage(topMenuPlaylists, (byte) 117, LanguageResolver.resolve(Navigation.getMenuLanguageCode()));
        } else {
            addPlaylistByLanguage(topMenuPlaylists, (byte) 117, ControlId.DEFAULT);
        }
        addPlaylistByLanguage(topMenuPlaylists, (byte) 103, xlet.getAudioLanguage());
        addPlaylist(topMenuPlaylists, (byte) 5);
        addPlaylist(topMenuPlaylists, (byte) 116);
        addPlaylistByLanguage(topMenuPlaylists, (byte) 23, xlet.getAudioLanguage());
        // The playlists collected for the subtitle language are appended only in disc mode 1 and
        // when any were found.
        if (extraPlaylists.size() > 0 && Navigation.getDiscMode() == 1) {
            addPlaylistByLanguage(topMenuPlaylists, (byte) 32, xlet.getAudioLanguage());
            topMenuPlaylists.addAll(extraPlaylists);
        }

        // The list order is the chain order, and the last entry receives the ChainEndHandler.
        prepareList(topMenuPlaylists);
        chainPlaylists(topMenuPlaylists);
        linkTopMenuEnd();
    }

    /**
     * Collect the playlists for the subtitle language
     */
    protected void loadSubtitleLanguagePlaylists() {
        MenuItem[] specialLang = findAllPlaylistForTypeAndLanguage((byte) 17, xlet.getSubtitleLanguage(), null);
        if (specialLang != null) {
            for (int i = 0; i < specialLang.length; i++) {
                // Entries are appended to extraPlaylists by index.
                extraPlaylists.add(i, getStateAt(specialLang[i].getNumber()));
            }
        }
    }

    /**
     * Build and chain the feature menu playlists
     */
    public void buildFeatureMenu() {
        featurePlaylists = new ArrayList();
        // The type 102 playlist is added only when the audio language is DEFAULT or the menu
        // language is in use, playback is not restricted and the feature is active.
        if (xlet.getAudioLanguage() == ControlId.DEFAULT || xlet.isMenuLanguage()) {
            if (!xlet.isPlaybackRestricted()) {
                if (isFeatureActive()) {
                    addPlaylist(featurePlaylists, (byte) 102);
                }
            }
        }
        if (xlet.getSubtitleLanguage() == ControlId.DEFAULT) {
            if (Navigation.getDiscMode() == 1) {
                addPlaylistByIndex(featurePlaylists, (byte) 7, getCurrentTitle(), ControlId.DEFAULT);
            }
        }
        if (xlet.getSubtitleLanguage() == ControlId.SPECIAL) {
            addPlaylistByIndex(featurePlaylists, (byte) 7, getCurrentTitle(), ControlId.SPECIAL);
        }
        MenuItem[] menuLanguagePlaylists = findAllPlaylistForTypeAndLanguage((byte) 118, LanguageResolver.resolve(Navigation.getMenuLanguageCode()), null);

        // prefer the playlists for the menu language
        if (menuLanguagePlaylists != null) {
            addPlaylistByLanguage(featurePlaylists, (byte) 118, LanguageResolver.resolve(Navigation.getMenuLanguageCode()));
        } else {
            addPlaylistByLanguage(featurePlaylists, (byte) 118, ControlId.DEFAULT);
        }
        // The group playlist is added only for the PRIMARY, SECONDARY or TERTIARY audio languages.
        if (xlet.getAudioLanguage() == ControlId.PRIMARY || xlet.getAudioLanguage() == ControlId.SECONDARY || xlet.getAudioLanguage() == ControlId.TERTIARY) {
            addPlaylistByIndex(featurePlaylists, (byte) 24, getCurrentTitle(), xlet.getAudioLanguage());
        }
        prepareFeatureList(featurePlaylists);
        chainPlaylists(featurePlaylists);
        // The last feature menu playlist hands over to the current feature playlist when it ends.
        linkFeatureEnd();
    }
    /**
     * Build the playlist for an extras menu
     */
    protected void buildExtraMenu() {
        menuPlaylists = new ArrayList();
        addPlaylistByIndex(menuPlaylists, (byte) 9, getCurrentTitle(), getPlaylistLanguage());
        // With SPECIAL audio, only the type 9 playlist is in the extras chain.
        if (!xlet.getAudioLanguage().equals(ControlId.SPECIAL)) {
            addAllPlaylists(menuPlaylists, (byte) 112);
            addPlaylist(menuPlaylists, (byte) 15);
            addAllPlaylists(menuPlaylists, (byte) 105);
            addAllPlaylists(menuPlaylists, (byte) 106);
            addAllPlaylists(menuPlaylists, (byte) 107);
            addAllPlaylists(menuPlaylists, (byte) 104);
        }
        prepareExtraList(menuPlaylists);
        ArrayList tempPlaylists = new ArrayList();
        tempPlaylists.addAll(menuPlaylists);
        chainPlaylists(tempPlaylists);
        // The last entry's handler is cleared, so the chain stops there.
        if (menuPlaylists.size() > 0) {
            ((MenuItem) menuPlaylists.get(menuPlaylists.size() - 1)).setHandler((CompletionHandler) null);
        }
        endMenuChain();
    }
    /**
     * Return the language of the current audio stream
     *
     * @return the language of the current audio stream
     */
    public ControlId getPlaylistLanguage() {
        StreamState playlist = getCurrentStreamState();
        return playlist.getAudioLanguage(playlist.getAudioStream());
    }
    /**
     * Return the audio stream of the current item
     *
     * @return the audio stream of the current item
     */
    public int getAudioStream() {
        return getCurrentItem().getAudioStream();
    }
    /**
     * Return the subtitle stream of the current item
     *
     * @return the subtitle stream of the current item
     */
    public int getFeatureSubtitles() {
        return getCurrentItem().getSubtitleStream();
    }
    /** Return true if feature is 'active'
     * @return true if feature is active
     */
    public boolean isFeatureActive() {
        return getCurrentStreamState().isEnabled();
    }
    /**
     * Stop the active feature playback
     */
    public void stopFeature() {
        getCurrentStreamState().stop();
    }
    /**
     * Return the saved bookmark
     *
     * @return the saved bookmark
     */
    public Menu getSavedBookmark() {
        return getSavedMenu();
    }
    /**
     * The prepareList method
     *
     * @param list The playlist
     *
     * @return the prepared list
     */
    public ArrayList prepareList(ArrayList list) {
        return list;
    }
    /**
     * The prepareFeatureList method
     *
     * @param list The input list
     *
     * @return the prepared list
     */
    public ArrayList prepareFeatureList(ArrayList list) {
        return list;
    }
    /**
     * The prepareExtraList method
     *
     * @param list The source playlist
     *
     * @return the prepared list
     */
    public ArrayList prepareExtraList(ArrayList list) {
        return list;
    }
    /**
     * The addPlaylist method
     *
     * @param playlists The player item list
     * @param key       The owner key
     */
    public void addPlaylist(ArrayList playlists, byte key) {
        addPlaylistByLanguage(playlists, key, null);
    }
    /**
     * The addPlaylistByIndex method
     *
     * @param playlists The player item list
     * @param key                The owner key
     * @param index             The player item index
     * @param lang                  The player item language code
     */
    public void addPlaylistByIndex(ArrayList playlists, byte key, int index, ControlId lang) {
        MenuItem item = findPlaylistByIndexAndLanguage(key, index, lang);
        if (item != null) {
            playlists.add(item);
        }
    }
    /**
     * The addPlaylistByLanguage method
     *
     * @param playlists The player item list
     * @param key       The owner key
     * @param lang          The player item language code
     */
    public void addPlaylistByLanguage(ArrayList playlists, byte key, ControlId lang) {
        MenuItem item;
        if (lang != null) {
            item = findPlaylistByLanguage(key, lang);
        } else {
            item = getStateByKey(key);
        }
        if (item != null) {
            playlists.add(item);
        }
    }
    /**
     * The addAllPlaylists method
     *
     * @param playlists The player item list
     * @param key       The owner key
     */
    public void addAllPlaylists(ArrayList playlists, byte key) {
        MenuItem[] items = getStatesByKey(key);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                playlists.add(items[i]);
            }
        }
    }
    /**
     * The getStatesByKey method
     *
     * @param ownerKey The owner key
     *
     * @return the sorted state collection
     */
    public MenuItem[] getStatesByKey(byte ownerKey) {
        // The base result must not be null, since its length is read directly. The sorted copy is
        // returned as a new array.
        MenuItem[] playlists = super.getStatesByKey(ownerKey);
        ArrayList playlistArray = new ArrayList();
        for (int i = 0; i < playlists.length; i++) {
            playlistArray.add(playlists[i]);
        }
        Collections.sort(playlistArray, playlistComparator);
        return (MenuItem[]) playlistArray.toArray(new MenuItem[playlistArray.size()]);
    }
    /**
     * The findPlaylistByIndexAndLanguage method
     *
     * @param playlistType The player item key type
     * @param index        The player item index
     * @param preferredLanguage  Player item language code
     *
     * @return the player item
     */
    public MenuItem findPlaylistByIndexAndLanguage(byte playlistType, int index, ControlId preferredLanguage) {
        MenuItem[] playlists = getStatesByKey(playlistType);
        for (MenuItem item : playlists) {
            // Returns the first match in playlistComparator order.
            if (item.getData().getDepth() == index && item.getData().getLanguage().equals(preferredLanguage)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The findPlaylistByIndex method
     *
     * @param ownerKey The owner key
     * @param index    The player item index
     *
     * @return the player item
     */
    public MenuItem findPlaylistByIndex(byte ownerKey, int index) {
        MenuItem[] playlists = getStatesByKey(ownerKey);

        for (MenuItem item : playlists) {
            if (item.getData().getDepth() == index) {
                return item;
            }
        }

        return null;
    }

    /**
     * The findAllPlaylistForTypeAndLanguage method
     *
     * @param key              The owner key
     * @param preferredLanguage     The preferred language
     * @param defaultLanguage The default language
     *
     * @return the player item list
     */
    public MenuItem[] findAllPlaylistForTypeAndLanguage(byte key, ControlId preferredLanguage, ControlId defaultLanguage) {
        ArrayList playlistList = new ArrayList();
        ArrayList defaultPlaylistList = new ArrayList();
        Log.write(2, "findAllPlaylistForTypeAndLanguage - type = " + key);
        MenuItem[] items = getStatesByKey(key);
        Log.write(2, "findAllPlaylistForTypeAndLanguage - playlists.length = " + items.length);
        for (int i = 0, n = items.length; i < n; i++) {
            // With a null defaultLanguage, no item matches here, so only the preferred language
            // can produce a result.
            if (items[i].getDefaultLanguage().equals(defaultLanguage)) { // default language
                defaultPlaylistList.add(items[i]);
            }

            if (items[i].getDefaultLanguage().equals(preferredLanguage)) {  // preferred language
                Log.write(2, "findAllPlaylistForTypeAndLanguage - playlists[i].getDefaultLanguage()=" + items[i].getDefaultLanguage());
                Log.write(2, "findAllPlaylistForTypeAndLanguage - preferredLanguage=" + preferredLanguage);
                Log.write(2, "findAllPlaylistForTypeAndLanguage - add to result");
                playlistList.add(items[i]);
                Log.write(2, "findAllPlaylistForTypeAndLanguage - result.size = " + playlistList.size());
            }
        }

        if (!defaultPlaylistList.isEmpty()) {
            Collections.sort(defaultPlaylistList, languageComparator);
        }

        if (!playlistList.isEmpty()) {
            Collections.sort(playlistList, languageComparator);
        }

        // The preferred-language list wins whenever it is non-empty. The default list is used only
        // as a fallback. Both are ordered by languageComparator.
        if (playlistList.isEmpty()) {
            if (defaultPlaylistList.isEmpty()) {
                // Returns null rather than an empty array when nothing matches, and callers test
                // for null.
                return null;
            } else {
                playlistList = defaultPlaylistList; //fallback to the default language
            }
        }

        MenuItem[] resultArr = new MenuItem[playlistList.size()];

        for(int i = 0; i < playlistList.size(); i++) {
                resultArr[i] = (MenuItem) playlistList.get(i);
        }

        return resultArr;
    }

    /**
     * Link each non-null entry of the list to the next non-null entry
     *
     * @param items The player item list
     */
    protected void chainPlaylists(ArrayList items) {
        int i = 0;
        int j = 1;
        // Links each non-null entry to the next non-null one and skips null gaps. Example: [A,
        // null, B, C] links A to B and B to C. An empty or one-entry list links nothing.
        while (i < items.size() && j < items.size()) {
            if (items.get(i) == null) {
                i++;
                // When the left side is null, the search starts again just past it, so a null is
                // never passed to linkTo.
                j = i + 1;
                continue;
            }

            if (items.get(j) == null) {
                j++;
                continue;
            }

            ((MenuItem) items.get(i)).linkTo((MenuItem) items.get(j));
            i = j;
            j++;
        }
    }
    /**
     * Link the end menu handler
     */
    protected void linkTopMenuEnd() {
        if (topMenuPlaylists.size() > 0) {
            ((MenuItem) topMenuPlaylists.get(topMenuPlaylists.size() - 1)).setHandler(new ChainEndHandler(this));
        }
    }
    /**
     * The linkFeatureEnd method
     */
    protected void linkFeatureEnd() {
        if (featurePlaylists.size() > 0) {
            ((MenuItem) featurePlaylists.get(featurePlaylists.size() - 1)).setHandler(getCurrentStreamState());
        }
    }
    /**
     * Play the first extras menu playlist, or return to the menu if there is none
     */
    protected void endMenuChain() {
        if (getFirstMenuPlaylist() != null) {
            getFirstMenuPlaylist().activate();
        } else {
            returnToMenu();
        }
    }
    /**
     * The getPreferredLanguage method
     *
     * @return the preferred language
     */
    protected ControlId getPreferredLanguage() {
        // A language override takes precedence over the player's audio language setting.
        if (xlet.languageOverride != null) {
            return xlet.languageOverride;
        } else {
            if (Navigation.getAudioLanguageCode() == LanguageResolver.NO_LANGUAGE) {
                return getDefaultLanguage();
            } else {
                return LanguageResolver.resolve(Navigation.getAudioLanguageCode());
            }
        }
    }
    /**
     * The subtitle language set in the player
     *
     * @return the subtitle language
     */
    protected ControlId getPlayerSubtitleLanguage() {
        return LanguageResolver.resolve(Navigation.getSubtitleLanguageCode());
    }
    /**
     * Create the menu item for a data node according to its kind
     *
     * @param node The data node instance
     *
     * @return the menu item
     */
    protected MenuItem createPlainItem(DataNode node) {
        if (node.getNodeKind() == 3 || node.getNodeKind() == 110) {
            return new InteractivePlaylist(this.getXlet(), node);
        } else if (node.getNodeKind() == 119) {
            return new ChildMenuItem(this, this.getXlet(), node);
        } else if (node.getNodeKind() == 10) {
            return new NavigationItem(this, this.getXlet(), node);
        } else if (node.getNodeKind() == 28) {
            return new ButtonItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 11) {
            return new TitleItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 109) {
            return new ResumableTask(this.getXlet(), node);
        } else if (node.getNodeKind() == 111) {
            return new ResumeItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 5) {
            return new StatusScreen(this.getXlet(), node);
        } else if (node.getNodeKind() == 8) {
            return new SubmenuItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 102) {
            return new PlaylistMenuItem(this.getXlet(), node, this);
        } else if (node.getNodeKind() == 61 || node.getNodeKind() == 63) {
            return new MenuPlaylist(this.getXlet(), node, this);
        } else if (node.getNodeKind() == 7 || node.getNodeKind() == 102 ||
                node.getNodeKind() == 9 || node.getNodeKind() == 13 ||
                node.getNodeKind() == 23 || node.getNodeKind() == 24 ||
                node.getNodeKind() == 123) {
            return new ActionBase(this.getXlet(), node, this);
        } else if (node.getNodeKind() == 104 || node.getNodeKind() == 112 || node.getNodeKind() == 15) {
            return new MenuKeyListener(this.getXlet(), node);
        } else if (node.getNodeKind() == 105 || node.getNodeKind() == 106 || node.getNodeKind() == 107 || node.getNodeKind() == 122) {
                return new BackKeyMenuItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 17) {
            return new LanguagePlaylistItem(this.getXlet(), node);
        } else if (node.getNodeKind() == 117) {
            return new SubtitleCardPlaylist(this.getXlet(), node, this);
        } else if (node.getNodeKind() == 118) {
            return new SubtitleCardPlaylist(this.getXlet(), node, this);
        } else {
            return new StatusScreen(this.getXlet(), node);
        }
    }
    /**
     * The createDefaultItem method
     *
     * @param data The data node instance
     *
     * @return the menu item
     */
    protected MenuItem createDefaultItem(DataNode data) {
        return createPlainItem(data);
    }
    /**
     * The initPlaylistsAndMenus method
     */
    public void initPlaylistsAndMenus() {
        buildFeatureMenu();
        if (xlet.isFeatureMode()) {
            buttonSet = new SubtitleButtonSet(xlet);
        } else {
            buttonSet = new ButtonSet(xlet);
        }

        // Saves the current title so it can be restored after the loops below call setCurrentTitle
        // for each title.
        int savedTitle = getCurrentTitle();
        for (int title = 0; title < getTitleCount(); ++title) {
            setCurrentTitle( title );
            getMenuBackgroundItem().setButtonSet(buttonSet);
        }
        resumeHandler = new VamPlaylistListener(xlet);
        pageState = new PageState(xlet);
        for (int title = 0; title < getTitleCount(); ++title) {
            setCurrentTitle( title );
            getCurrentStreamState().setPageState(pageState);
        }
        // Restores the title saved before the loops, so they do not leave it on the last one.
        setCurrentTitle(savedTitle);
    }

    /**
     * Create the main item
     *
     * @param data The data node instance
     *
     * @return the main item
     */
    protected MainItem createMainItem(DataNode data) {
        // A depth-0 item gets a timeout of 0. Any other depth gets RegisterState.getMaxTimeout()
        // plus 6 per depth level, so depth 2 gives max + 12.
        StreamState item = new StreamState(this.getXlet(), data, this, data.getDepth() == 0 ? 0
                : RegisterState.getMaxTimeout() + data.getDepth() * 6);
        item.setResumeListener(new ResumeListener(this));
        return item;
    }

    /**
     * Return to the saved position if there is one
     */
    public void pushState (MenuItem item) {
        // With a saved position, the xlet returns to it and the bookmark is cleared instead of
        // pushing the new item.
        if (savedPosition != null) {
            this.getXlet().setActiveNodeAt(savedPosition, savedPosition.getSelection());
            setPendingBookmark((Menu) null);
        } else {
            super.pushState(item);
        }
    }

    /**
     * The popState method
     */
    public void popState (MenuItem state) {
        super.popState(state);
    }
    /**
     * Reset the state of the current playlist
     */
    public void resetPlaylist() {
        getCurrentStreamState().resetState();
    }


    /**
     * Return the stored playback state, creating it if needed
     *
     * @return the stored playback state
     */
    public PlaybackTimeStore getPlaybackTimeStore() {
        // Created lazily, so the first call reads from the persistent store.
        if (playbackTimeStore == null) {
            playbackTimeStore = new PlaybackTimeStore(xlet.getPersistentStore());
        }
        return playbackTimeStore;
    }

    public void updatePlaybackState() {
        playbackTimeStore = getPlaybackTimeStore();
        MenuItem item = xlet.getKeyHandler();
        if (item == null) {
            playbackTimeStore.update(PlaybackTimeStore.IDLE_VALUE, 0, 0L);
            return;
        }

        // Types 1 and 108 are saved with the live player time. The kinds listed in isSpecialType
        // also save savedPosition. Any other item falls back to the resume fields set through
        // setResumePoint.
        if (item.getType() == 1 || item.getType() == 108) {
            playbackTimeStore.update(PlaybackTimeStore.ACTIVE_VALUE, item.getNumber(), Bluray.getCurrentTime());
        } else if (isSpecialType(item.getData())) {
            playbackTimeStore.update(PlaybackTimeStore.ACTIVE_VALUE, item.getNumber(), Bluray.getCurrentTime(), savedPosition);
        } else if (resumeIndex != -1 && resumeTime != -1 && resumeBookmark != null && resumeButton != -1) {
            playbackTimeStore.update(PlaybackTimeStore.ACTIVE_VALUE, resumeIndex, resumeTime, resumeBookmark, resumeButton);
        } else if (resumeIndex != -1 && resumeTime != -1) {
            playbackTimeStore.update(PlaybackTimeStore.ACTIVE_VALUE, resumeIndex, resumeTime);
        } else {
            playbackTimeStore.update(PlaybackTimeStore.IDLE_VALUE, 0, 0L);
        }
    }

    /**
     * Store a resume point without a bookmark
     *
     * @param index
     * @param time
     */
    public void setResumePoint(int index, long time) {
        resumeIndex = index;
        resumeTime = time;
        // Clears the bookmark and button so that updatePlaybackState takes the two-field branch
        // for this point.
        resumeBookmark = null;
        resumeButton = -1;
    }

    /**
     * Store a resume point with a bookmark
     *
     * @param index
     * @param time
     * @param bookmark
     * @param button
     */
    public void setResumePointWithBookmark(int index, long time, Menu bookmark, int button) {
        resumeIndex = index;
        resumeTime = time;
        resumeBookmark = bookmark;
        resumeButton = button;
    }

    /**
     * Clear the resume point and the stored playback state
     */
    public void clearResumePoint() {
        setResumePoint(-1, -1L);
        // playbackTimeStore must already exist, because it is dereferenced directly here.
        playbackTimeStore.reset();
    }

    /**
     * Pass the depth of the stored playlist to the xlet
     */
    public void selectCurrentPlaylist() {
        xlet.setCurrentDepth(getStateAt(getPlaybackTimeStore().getPlaylist())
            .getData().getDepth());
    }
    /**
     * Apply the language selection to every title
     */
    protected void prepareAllTitles() {
        // Saves the title so that it can be restored after the per-title loop.
        int savedTitle = getCurrentTitle();
        this.getXlet().setChapters(getTitleCount());

        for (int i = 0; i < getTitleCount(); ++i) {
            setCurrentTitle( i );
            // The SPECIAL audio language takes the alternate indexes. A playlist with several
            // languages picks its subtitle from the audio language. Any other playlist uses the
            // plain preference chain.
            if (xlet.getAudioLanguage().equals(ControlId.SPECIAL)) {
                applyAltLanguageSettings();
            } else if (isMultiLanguage()) {
                applyLanguageByIndex();
            } else {
                applyLanguageSettings();
            }
        }

        // Restores the title from before the loop.
        setCurrentTitle(savedTitle);
    }
    /**
     * Apply the current language settings
     */
    protected void applyLanguageSettings() {
        getCurrentStreamState().setAudioStream(getAudioLanguageIndex());
        getCurrentStreamState().setSubtitleIndex(getSubtitleLanguageIndex());
        getCurrentStreamState().setSubtitleEnabled(isSubtitleForced());
        PlaybackState.getInstance().setAudioIndex(getAudioLanguageIndex());
        PlaybackState.getInstance().setSubtitleIndex(getSubtitleLanguageIndex());
        PlaybackState.getInstance().setSubtitleVisible(isSubtitleForced());
        xlet.setSubtitleStream_MenuOff(getSubtitleLanguageIndex());
        xlet.setSubtitleStreamShowing_MenuOff(isSubtitleForced());
    }
    /**
     * Apply the settings for the special language
     */
    protected void applyAltLanguageSettings() {
        getCurrentStreamState().setAudioStream(getAudioAltIndex());
        getCurrentStreamState().setSubtitleIndex(getSubtitleAltIndex());
        getCurrentStreamState().setSubtitleEnabled(isSubtitleForced());
        PlaybackState.getInstance().setAudioIndex(getAudioAltIndex());
        PlaybackState.getInstance().setSubtitleIndex(getSubtitleAltIndex());
        PlaybackState.getInstance().setSubtitleVisible(isSubtitleForced());
        xlet.setSubtitleStream_MenuOff(getSubtitleAltIndex());
        xlet.setSubtitleStreamShowing_MenuOff(isSubtitleForced());
    }
    /**
     * Return true if there are multiple languages
     *
     * @return true if there are multiple languages
     */
    protected boolean isMultiLanguage() {
        return getCurrentStreamState().hasSecondaryStream();
    }
    /**
     * Apply stream indexes depending on the language preferences and the current playlist
     */
    protected void applyLanguageByIndex() {
        getCurrentStreamState().setAudioStream(getAudioLanguageIndex());
        // When the current audio stream is DEFAULT, the DEFAULT subtitle stream is used. Otherwise
        // the subtitle is looked up from the audio language.
        if (getCurrentStreamState().getAudioLanguage(getCurrentStreamState().getAudioStream()).equals(ControlId.DEFAULT)) {
            getCurrentStreamState().setSubtitleIndex(getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT));
        } else {
            getCurrentStreamState().setSubtitleIndex(computeLanguageIndex());
        }
        // Subtitles are turned on only when the chosen subtitle track has SECONDARY placement.
        if (getCurrentStreamState().getSubtitleTrack(getCurrentStreamState().getSubtitleStream()).getPlacement()
                .equals(Placement.SECONDARY)) {
            getCurrentStreamState().setSubtitleEnabled(true);
        } else {
            getCurrentStreamState().setSubtitleEnabled(false);
        }
    }
    /**
     * Return the subtitle stream for the language of the current audio stream
     *
     * @return the appropriate subtitle stream
     */
    protected int computeLanguageIndex() {
        ControlId audioLanguage = getCurrentStreamState().getAudioLanguage(getCurrentStreamState().getAudioStream());
        int index = -1;
        if (index == -1) {
            index = getCurrentStreamState().findSubtitleTrackId(audioLanguage);
        }

        if (index == -1) {
            index = getCurrentStreamState().findSecondaryTrackId(audioLanguage);
        }

        if (index == -1) {
            index = getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT);
        }

        // Stream 1 is the last resort when no language matches.
        if (index == -1) {
            index = 1;
        }

        return index;
    }
    /**
     * Return the appropriate audio stream index
     *
     * @return the appropriate audio stream index
     */
    protected int getAudioLanguageIndex() {
        // Fallback order: preferred language, then DEFAULT, then stream 1.
        int index = getCurrentStreamState().findStreamIdByLanguage(getPreferredLanguage());
        if (index == -1) {
            index = getCurrentStreamState().findStreamIdByLanguage(ControlId.DEFAULT);
        }

        if (index == -1) {
            index = 1;
        }

        return index;
    }
    /**
     * Return the appropriate subtitle stream index
     *
     * @return the appropriate subtitle stream index
     */
    protected int getSubtitleLanguageIndex() {
        int index = -1;
        // Searches by the current audio language, then by the subtitle preference, then DEFAULT,
        // and finally stream 1. The first hit wins.
        ControlId audioLanguage = getCurrentStreamState().getAudioLanguage(getCurrentStreamState().getAudioStream());
        if (index == -1) {
            index = getCurrentStreamState().findSubtitleTrackId(audioLanguage);
        }

        if (index == -1) {
            index = getCurrentStreamState().findSecondaryTrackId(audioLanguage);
        }

        if (index == -1) {
            index = getCurrentStreamState().findDefaultTrackId(getPlayerSubtitleLanguage());
        }

        if (index == -1) {
            index = getCurrentStreamState().findSubtitleTrackId(getPlayerSubtitleLanguage());
        }

        if (index == -1) {
            index = getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT);
        }

        if (index == -1) {
            index = 1;
        }

        return index;
    }
    /**
     * Return true when the subtitles are to be shown; clears the languageChanged flag
     *
     * @return true if the subtitles are shown
     */
    protected boolean isSubtitleForced() {
        if (!languageChanged) { // if the language is not changed check the chosen playlist state
            // Applies only when no special subtitle was chosen: subtitles count as shown when the
            // current subtitle track has SECONDARY placement.
            return getCurrentStreamState().getSubtitleTrack(getCurrentStreamState().getSubtitleStream()).getPlacement() == Placement.SECONDARY;
        } else {
          // The flag is consumed on read, so only the first call after it is set returns true.
          // Every caller that needs true must call a method that sets the flag just before calling
          // this one.
          languageChanged = false;
          return true;
        }
    }
    /**
     * Return the alternate audio stream index
     *
     * @return the alternate audio stream index
     */
    protected int getAudioAltIndex() {
        int index = -1;
        // The SPECIAL audio stream is tried only when the preferred language is SPECIAL. Otherwise
        // the default language is tried, then stream 1.
        if (getPreferredLanguage().equals(ControlId.SPECIAL)) {
            index = getCurrentStreamState().findStreamIdByLanguage(ControlId.SPECIAL);
        }

        if (index == -1) {
            index = getCurrentStreamState().findStreamIdByLanguage(getDefaultLanguage());
        }

        if (index == -1) {
            index = 1;
        }

        return index;
    }

    /**
     * getSubtitleAltIndex
     *
     * @return the subtitle alternate index
     */
    protected int getSubtitleAltIndex() {
        // The subtitle choice depends on the language of the alternate audio stream, not the one
        // currently selected.
        ControlId altAudioLanguage = getCurrentStreamState().getAudioLanguage(getAudioAltIndex());
        ControlId subtitleLanguage = getPlayerSubtitleLanguage();
        if (altAudioLanguage.equals(getDefaultLanguage())) {
            return resolveSubtitleIndex(subtitleLanguage);
        } else {
            return resolveDefaultIndex(subtitleLanguage);
        }
    }

    /**
     * The resolveSubtitleIndex method
     *
     * @param subtitleLanguage The subtitle language
     *
     * @return the appropriate subtitle stream
     */
    protected int resolveSubtitleIndex(ControlId subtitleLanguage) {
        int index;
        // Each branch that picks the SPECIAL subtitle stream also sets languageChanged, so the
        // next isSubtitleForced returns true. The DEFAULT branch clears the flag.
        if (subtitleLanguage.equals(ControlId.SPECIAL)) {
            index = getCurrentStreamState().findDefaultTrackId(ControlId.SPECIAL);
            languageChanged = true;
        } else {
            if (!getPreferredLanguage().equals(getDefaultLanguage()) && !getPreferredLanguage().equals(ControlId.SPECIAL)) {
                if (getPlayerSubtitleLanguage().equals(ControlId.DEFAULT)) {
                    index = getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT);
                    languageChanged = false;
                } else {
                    index = getCurrentStreamState().findDefaultTrackId(ControlId.SPECIAL);
                    languageChanged = true;
                }
            } else {
                if (!getPreferredLanguage().equals(getDefaultLanguage())) {
                    index = getCurrentStreamState().findDefaultTrackId(ControlId.SPECIAL);
                    languageChanged = true;
                } else {
                    if (subtitleLanguage.equals(ControlId.DEFAULT)) {
                        // With the default preferred language, the language's own subtitle streams
                        // are tried before the DEFAULT or SPECIAL stream.
                        index = findLanguageIndex(getDefaultLanguage());
                        if (index == -1) {
                            index = getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT);
                        }
                    } else {
                        index = findLanguageIndex(getDefaultLanguage());
                        if (index == -1) {
                            index = getCurrentStreamState().findDefaultTrackId(ControlId.SPECIAL);
                        }
                    }
                }
            }
        }

        return index;
    }
    /**
     * The resolveDefaultIndex method
     *
     * @param subtitleLanguage The subtitle language
     *
     * @return the appropriate stream index
     */
    protected int resolveDefaultIndex(ControlId subtitleLanguage) {
        // The SPECIAL language subtitle is preferred. Only when none exists does the subtitle
        // preference choose between DEFAULT and SPECIAL.
        int index = findLanguageIndex(ControlId.SPECIAL);
        if (index == -1) { // if special index value cannot be found
            if (subtitleLanguage.equals(ControlId.DEFAULT)) {
                index = getCurrentStreamState().findDefaultTrackId(ControlId.DEFAULT);
            } else {
                index = getCurrentStreamState().findDefaultTrackId(ControlId.SPECIAL);
            }
        }

        return index;
    }
    /**
     * The findLanguageIndex method
     *
     * @param type The language
     *
     * @return the language index
     */
    protected int findLanguageIndex(ControlId type) {
        // The language subtitle stream is tried before the narrative one, and -1 means neither
        // exists.
        int index = getCurrentStreamState().findSubtitleTrackId(type);
        if (index == -1) {
            index = getCurrentStreamState().findSecondaryTrackId(type);
        }

        return index;
    }
    /**
     * Return the default language
     */
    protected ControlId getDefaultLanguage() {
        return ControlId.DEFAULT;
    }
    /**
     * The selectSubtitleStream method
     */
    protected void selectSubtitleStream() {
        StreamState subtitleSelector = getCurrentStreamState();
        Track primaryAudioStream = subtitleSelector.getAudioTrack(subtitleSelector.getAudioStream());
        ControlId language = primaryAudioStream.getLanguage();
        int index = subtitleSelector.findSecondaryTrackId(language);
        // The narrative stream is turned on only when it exists, the audio stream is not disabled
        // and the audio track is not one of the two noForced types. Otherwise a default menu-off
        // stream is replaced by the DEFAULT subtitle, hidden.
        if (index != -1 && !isCurrentItemDisabled() && primaryAudioStream.getType() != TrackType.noForced
                && primaryAudioStream.getType() != TrackType.noForcedDescriptive) {
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(true);
        } else if (subtitleSelector.isSecondaryTrack(xlet.getSubtitleStream_MenuOff())) {
            index = subtitleSelector.findDefaultTrackId(ControlId.DEFAULT);
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(false);
        }
    }
    /**
     * The selectAltSubtitleStream method
     */
    protected void selectAltSubtitleStream() {
        StreamState subtitleSelector = getCurrentStreamState();
        ControlId audioLanguage = subtitleSelector.getAudioLanguage(subtitleSelector.getAudioStream());
        Track primaryAudioStream = subtitleSelector.getAudioTrack(subtitleSelector.getAudioStream());
        int index = subtitleSelector.findSubtitleTrackId(audioLanguage);
        // The language subtitle is selected hidden under the same audio conditions. The later
        // branches reset a menu, default or absent menu-off stream to the default subtitle, also
        // hidden.
        if (index != -1 && !isCurrentItemDisabled() && primaryAudioStream.getType() != TrackType.noForced
                && primaryAudioStream.getType() != TrackType.noForcedDescriptive) {
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(false);
        } else if (subtitleSelector.isPrimaryTrack(xlet.getSubtitleStream_MenuOff()) && !xlet.getSubtitleStreamShowing_MenuOff()) {
            index = subtitleSelector.findFirstTrackId();
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(false);
        } else if (subtitleSelector.isSecondaryTrack(xlet.getSubtitleStream_MenuOff())) {
            index = subtitleSelector.findFirstTrackId();
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(false);
        } else if (isNoSubtitle(xlet.getSubtitleStream_MenuOff()) && !xlet.getSubtitleStreamShowing_MenuOff()) {
            index = subtitleSelector.findFirstTrackId();
            xlet.setSubtitleStream_MenuOff(index);
            xlet.setSubtitleStreamShowing_MenuOff(false);
        }
    }


    /**
     * The isNoSubtitle method
     *
     * @param streamNumber The stream number
     *
     * @return true if there is no stream or the stream is flagged as no subtitle
     */
    protected boolean isNoSubtitle(int streamNumber) {

    	// -1 means no stream is selected and counts as no subtitle.
    	if (streamNumber == -1) {
    		return true;
    	}

        return getCurrentStreamState().getSubtitleTrack(streamNumber).getPlacement() == Placement.PRIMARY;
    }
    /**
     * Set the audio stream and choose the matching subtitle stream
     *
     * @param index The audio stream index
     */
    public void setAudioStream(int index) {
        getCurrentStreamState().setAudioStream(index);
        boolean hasLanguageSubtitle = (getCurrentStreamState().findSubtitleTrackId(getPlaylistLanguage()) != -1);
        boolean hasNarrativeSubtitle = (getCurrentStreamState().findSecondaryTrackId(getPlaylistLanguage()) != -1);
        boolean menuOffNarrative = getCurrentStreamState().isSecondaryTrack(xlet.getSubtitleStream_MenuOff());
        // Parsed as (showing and not narrative) or descriptive. In both cases the current subtitle
        // choice is kept and only the audio index is passed on.
        if (xlet.getSubtitleStreamShowing_MenuOff() && !menuOffNarrative || getCurrentStreamState().getAudioTrack(getCurrentStreamState().getAudioStream()).getType() == TrackType.descriptive) {
            notifyAudioStream(index);
        } else {
            // A narrative subtitle for the new audio language wins, then a language subtitle. With
            // neither, the choice follows whether the current menu-off stream is a narrative one.
            if (hasNarrativeSubtitle) {
                selectSubtitleStream();
            } else if (hasLanguageSubtitle) {
                selectAltSubtitleStream();
            } else {
                if (menuOffNarrative) {
                    selectSubtitleStream();
                } else {
                    selectAltSubtitleStream();
                }
            }
            notifyAudioStream(index);
        }

    }

    /**
     * Pass the audio stream to the playback state
     * 
     * @param streamNumber
     */
    public void notifyAudioStream(int streamNumber) {
        // Nothing is passed on while the current audio stream is disabled.
        if (!isCurrentItemDisabled()) {
            PlaybackState.getInstance().setAudioIndex(streamNumber);
        }
    }

    /**
     * The setSubtitleNarrative method
     *
     * @param streamNumber The stream index to set
     * @param visible Visibility flag
     */
    public void setSubtitleNarrative(int streamNumber, boolean visible) {
        // Nothing is stored while the current audio stream is disabled.
        if (!isCurrentItemDisabled()) {
            PlaybackState.getInstance().setSubtitleIndex(streamNumber);
            PlaybackState.getInstance().setSubtitleVisible(visible);
        }
    }

    /**
     * Set the feature subtitle stream and its visible flag
     *
     * @param streamNumber The stream number
     * @param narrative The narrative flag
     */
    public void setFeatureSubtitles(final int streamNumber, final boolean narrative) {
        Log.write(2, "WBController - setFeatureSubtitles - xlet.getFeatureSubtitles() = " + xlet.getCurrentChapter());
        Log.write(2, "WBController - setFeatureSubtitles - xlet.isShowingFeatureSubtitles() = " + xlet.isSubtitleOn());
        Log.write(2, "WBController - setFeatureSubtitles - xlet.getSubtitleStream_MenuOff() = " + xlet.getSubtitleStream_MenuOff());
        Log.write(2, "WBController - setFeatureSubtitles - xlet.getSubtitleStreamShowing_MenuOff() = " + xlet.getSubtitleStreamShowing_MenuOff());
        Log.write(2, "WBController - setFeatureSubtitles - streamNumber = " + streamNumber);
        Log.write(2, "WBController - setFeatureSubtitles - narrative = " + narrative);
        final ControlId audioLanguage = getCurrentStreamState().getAudioTrack(getCurrentStreamState().getAudioStream()).getLanguage();
        boolean noforced = false;
        final Track featureAudioStream = getCurrentStreamState().getAudioTrack(getCurrentStreamState().getAudioStream());
        Log.write(2, "WBController - setFeatureSubtitles - audioLanguage = " + audioLanguage);
        Log.write(2, "WBController - setFeatureSubtitles - featureAudioStream = " + featureAudioStream);
        if (featureAudioStream.getType() == TrackType.noForced || featureAudioStream.getType() == TrackType.noForcedDescriptive) {
            noforced = true;
        }
        Log.write(2, "WBController - setFeatureSubtitles - after - noForced = " + noforced);
        // A stream of -1 asks for an automatic choice: the narrative subtitle shown, then the
        // language subtitle hidden, then the playlist's default subtitle hidden. A noForced audio
        // track skips the first two.
        if (streamNumber == -1 && getCurrentStreamState().findSecondaryTrackId(audioLanguage) != -1 && !noforced) {
            xlet.setSubtitleStream_MenuOff(getCurrentStreamState().findSecondaryTrackId(audioLanguage));
            xlet.setSubtitleStreamShowing_MenuOff(true);
            setSubtitleNarrative(streamNumber, true);
        } else if (streamNumber == -1 && getCurrentStreamState().findSubtitleTrackId(audioLanguage) != -1 && !noforced) {
            xlet.setSubtitleStream_MenuOff(getCurrentStreamState().findSubtitleTrackId(audioLanguage));
            xlet.setSubtitleStreamShowing_MenuOff(false);
            setSubtitleNarrative(streamNumber, false);
        } else if (streamNumber == -1) {
            xlet.setSubtitleStream_MenuOff(getCurrentStreamState().findFirstTrackId());
            xlet.setSubtitleStreamShowing_MenuOff(false);
            setSubtitleNarrative(streamNumber, false);
        } else {
            xlet.setSubtitleStream_MenuOff(streamNumber);
            // For an explicit stream, the visible flag is the inverse of narrative.
            xlet.setSubtitleStreamShowing_MenuOff(!narrative);
            setSubtitleNarrative(streamNumber, !narrative);
        }
        Log.write(2, "WBController - setFeatureSubtitles - after - xlet.getFeatureSubtitles() = " + xlet.getCurrentChapter());
        Log.write(2, "WBController - setFeatureSubtitles - after - xlet.isShowingFeatureSubtitles() = " + xlet.isSubtitleOn());
        Log.write(2, "WBController - setFeatureSubtitles - after - xlet.getSubtitleStream_MenuOff() = " + xlet.getSubtitleStream_MenuOff());
        Log.write(2, "WBController - setFeatureSubtitles - after - xlet.getSubtitleStreamShowing_MenuOff() = " + xlet.getSubtitleStreamShowing_MenuOff());
    }
    /**
     * The navigateToTitle method
     * @param title The title to navigate to
     */
    public void navigateToTitle(int title) {
        startPlaylist(title, 0, 0L);
    }

    /**
     * The playMode method
     *
     * @param title The title to navigate to
     * @param mode  The menu mode
     */
    public void playMode(int title, int mode) {
        startPlaylist(title, mode, 0L);
    }

    /**
     * Stop the timer, store the menu mode and its parameter and navigate to the item
     *
     * @param title The title to navigate to
     * @param mode The menu mode
     * @param param The parameter to the menu mode
     */
    public void startPlaylist(int title, int mode, long param) {
        // Stops the menu timeout first so a pending timeout cannot fire during the navigation.
        stopTimer();
        // The mode and parameter are stored before navigating, because dispatchMenuMode reads them
        // later when the new title starts (onTitleStart with title 1 to 3).
        menuMode = mode;
        menuParam = param;

        super.navigateToTitle(title);
    }
    /**
     * Start the feature, through its menu when it has one
     *
     * @param index The player item index
     */
    public void startFeature(int index) {
        clearResumePoint();
        buildFeatureMenu();
        // Clears the resume point first, so the stored playback state is reset before the title is
        // chosen. The direct path passes the index through mode 1.
        if (getFirstFeaturePlaylist() == null || xlet.isFeatureDisabled() || !isFeatureActive()) {
            startPlaylist( 1, 1, index);
        } else {
            playFeatureMenu();
        }
    }
    /**
     * Return the first feature menu playlist, or null
     */
    protected MenuItem getFirstFeaturePlaylist() {
        // featurePlaylists must have been built by buildFeatureMenu before this is called.
        if (featurePlaylists.size() > 0) {
            return (MenuItem) featurePlaylists.get(0);
        }
        return null;
    }
    /**
     * Return the first extras menu playlist, or null
     */
    protected MenuItem getFirstMenuPlaylist() {
        // menuPlaylists must have been built by buildExtraMenu before this is called.
        if (menuPlaylists.size() > 0) {
            return (MenuItem) menuPlaylists.get(0);
        }
        return null;
    }
    /**
     * The playFeatureMenuEntry method
     */
    public void playFeatureMenuEntry() {
        playMode( 1, 3 );
    }
    /**
     * The getDefaultSubtitleStream method
     *
     * @return the default subtitle stream of the controller's current playlist
     */
    public int getDefaultSubtitleStream() {
        WBController menuController = (WBController) xlet.getPlayer();
        return menuController.getCurrentStreamState().findFirstTrackId();
    }
    /**
     * Jump to a chapter of the current item, or start it there
     * 
     * @param chapter The chapter index
     * @param subIndex Not used
     */
    public void jumpToChapter(int chapter, int subIndex) {
        if (getXlet().containsItem(getCurrentItem())) {
            // When the current item is already in the xlet, playback jumps straight to the
            // chapter. Otherwise the feature is started through mode 4, which runs startFeatureAtChapter
            // with this chapter.
            getCurrentItem().jumpTo(chapter);
            // A tick is scheduled only when the xlet has a tick target.
            if (xlet.tickTarget != null) {
                scheduleTick();
            }
        } else {
            startPlaylist( 1, 4, chapter);
        }
    }
    /**
     * Get the current chapter index
     *
     * @return the current chapter index
     */
    public int getCurrentChapter() {
        // The chapter is clamped to the chapter menu's button range and then to the chapter count.
        // Example: 12 buttons, 10 chapters and a raw index of 15 give 11, then 9. With a chapter
        // count of 0, the result is -1.
        int index = getChapterIndex();
        if (index >= xlet.chapterMenu.getButtonCount()) {
            index = xlet.chapterMenu.getButtonCount() - 1;
        }
        else if (index < 0) {
            index = 0;
        }
        if (index > getChapterCount() - 1) {
            index = getChapterCount() - 1;
        }
        return index;
    }
    /**
     * Returns the current chapter number
     * 
     * @return the current chapter number
     */
    protected int getChapterIndex() {
        if (xlet.usesPlayerChapters()) {
            return super.getCurrentChapter();
        } else {
            // The chapter table is read again when the current feature item is not the one it was
            // read from.
            if (chapterStarts == null || chapterItem != getCurrentItem()) {
                loadChapterTimes();
            }
            return findChapterIndex(getPlaybackTime());
        }
    }
    /**
     * The getPlaybackTime method
     *
     * @return the play back time
     */
    protected long getPlaybackTime() {
        try {
            long value = getCurrentItem().getMediaTime();
            // A media time of -1 and any exception are both reported as time 0, so chapter lookup
            // falls to the first chapter.
            if (value == -1) {
                value = 0;
            }
            return value;
        } catch (Exception oops) {
            return 0;
        }
    }
    /**
     * Returns the chapter number based on the playback time
     *
     * @return the chapter number based on the playback time
     */
    protected int findChapterIndex(long time) {
        // The search needs chapterStarts in ascending order and in the same unit that
        // TimeUtil.toSeconds gives. A miss returns -(insertion point) - 1, and -index - 2 turns
        // that into the chapter that started last before the time. Example: starts {0, 300, 900}
        // and 500 seconds give -3, and -(-3) - 2 = 1.
        int index = Arrays.binarySearch(chapterStarts, TimeUtil.toSeconds(time));
        if (index < 0) {
            index = -index - 2;
        }
        // A time before the first start gives insertion point 0, which maps to -1; it is clamped
        // to chapter 0 here.
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * Read and store the chapter start times in the chapterStarts array
     */
    protected void loadChapterTimes() {
        // The array holds getChapterCountMinusOne entries, and entry n is the start of chapter n.
        chapterItem = getCurrentItem();
        chapterStarts = new long[((WBController) xlet.getPlayer()).getChapterCountMinusOne()];
        for (int chapter = 0; chapter < chapterStarts.length; chapter++) {
            chapterStarts[chapter] = ((WBController) xlet.getPlayer()).getChapterTime(chapter);
        }
    }


    /**
     * Start a playlist through the resume handler
     * @param playlistNumber The playlist to start
     */
    public void playWithResume(int playlistNumber) {
        MenuItem item = getStateAt(playlistNumber);
        if (item != null) {
            // The active node is saved first so that the menu can return to it after the playlist.
            setPendingBookmark(getXlet().getActiveNode());
            // The resume handler must hold this item before startPlaylist, because playAndSeek
            // compares menuParam with the handler's index.
            item.setPlaylistListener(resumeHandler);
            resumeHandler.setItem(item);
            xlet.resetPlaybackFlags();
            startPlaylist( 1, 2, playlistNumber);
        }
    }

    /**
     * Start a playlist at a chapter through the resume handler
     *
     * @param index The playlist index
     * @param chapter The chapter to start from
     */
    public void playWithResume(int index, int chapter) {
        MenuItem item = getStateAt(index);
        if (item != null) {
            setPendingBookmark(getXlet().getActiveNode());
            item.setPlaylistListener(resumeHandler);
            // Same sequence as playWithResume(int), but the handler also gets the chapter to start from.
            resumeHandler.setItem(item, chapter);
            xlet.resetPlaybackFlags();
            startPlaylist(1, 2, index);
        }

    }

    protected int getTimerDelay()
    {
        // 2 × 60 × 1000 = 120000 ms, which is two minutes.
        return 2 * 60 * 1000;
    }

    public void startTimer()
    {
        // The pending timer is canceled first, so the button set never has two schedules.
        stopTimer();
        this.xlet.schedule(getTimerDelay(), getButtonSet());
    }

    public void stopTimer()
    {
        this.xlet.cancel(getButtonSet());
    }

    public void resumeMenuPlayback() {
        if (xlet.isFeatureMode()) {
            // In feature mode, a saved position other than the main menu closes the popup.
            // Otherwise the main menu popup is opened.
            if (savedPosition != null && savedPosition != xlet.mainMenu) {
                xlet.setMenuState(1);
                ((PopupMenu) xlet.mainMenu).close();
                getMenuBackgroundItem().startAt(0);
            } else {
                xlet.setMenuState(0);
                ((PopupMenu) xlet.mainMenu).open();
                getMenuBackgroundItem().startAt(5);
            }
        } else if (xlet.isPopupActive()) {
            getMenuBackgroundItem().startAt(0);
        } else {
            getMenuBackgroundItem().startAt(2);
        }
    }

    /**
     * The clearPlayback method
     */
    public void clearPlayback() {
        Log.write(2, "WBController - resume - ((BaseMenuXlet)getXlet()).playedFromFeature() = ", this.getXlet().playedFromFeature());
        if (this.getXlet().playedFromFeature()) {
            this.getXlet().setSource(0);
            resumeTo(getCurrentItem().getNumber());
        } else {
            returnToMenu();
        }
    }
    /**
     * The getCurrentItem method
     *
     * @return the feature playlist for the current index
     */
    public MainItem getCurrentItem() {
        // The feature list is loaded once and then cached. It prefers playlists for the audio
        // language, then DEFAULT, then every key-1 state. A later change of audio language does
        // not reload it.
        if (playlists == null) {
            // Passing DEFAULT as the fallback means this returns null only when neither language
            // matches, and that is when the unfiltered list is used.
            MenuItem[] items = findAllPlaylistForTypeAndLanguage((byte) 1, xlet.getAudioLanguage(), ControlId.DEFAULT);
            if (items == null || items.length == 0) {
                items = getStatesByKey((byte) 1);
            }
            playlists = items;
        }
        // The player context's current index must be within the cached array, or this throws.
        return (MainItem) playlists[xlet.getPlayerContext().getCurrentIndex()];
    }
    /**
     * The getCurrentStreamState method
     * 
     * @return the current feature playlist
     */
    public StreamState getCurrentStreamState() {
        return (StreamState) getCurrentItem();
    }
    /**
     * The getPlaylistAt method
     *
     * @param index The item index
     *
     * @return the playlist at the index
     */
    public StreamState getPlaylistAt(int index) {
        if (playlists != null) {
            // Returns null when the playlists are not loaded yet or the index is past the end.
            if (playlists.length > index) {
                return (StreamState) playlists[index];
            }
        }
        return null;
    }

    /**
     * The setCurrentTitle method
     *
     * @param title The title (index of the feature playlist)
     */
    public void setCurrentTitle(int title) {
        PlaybackState.getInstance().setTitle(title);
    }
    /**
     * Stop the current item
     */
    public void resetCurrentPlaylist() {
        getCurrentItem().stop();
    }

    /**
     * Return the menus registered for the playlist items, keyed by item
     *
     * @return the menus registered for the playlist items
     */
    public HashMap getPlaylistMap() {
        return getParentMenus();
    }

    /**
     * The getTitleCount method
     *
     * @return the title count
     */
    public static int getTitleCount () {
        return titleCount;
    }

    /**
     * The setTitleCount method
     *
     * @param count The title count
     */
    public static void setTitleCount (int count) {
        titleCount = count;
    }

    /**
     * Search the items of a type for an entry matching the specified language
     * 
     * @param type       The player item type
     * @param preferredLanguage  The specified language
     * 
     * @return the entry matching the specified language
     */
    public MenuItem findPlaylistByLanguage(byte type, ControlId preferredLanguage) {
        MenuItem[] items = getStatesByKey(type);
        MenuItem item = null;
        // Returns the first match in playlistComparator order, or null when no item has the
        // language.
        for (int i = 0, n = items.length; i < n; i++) {
            if (items[i].getDefaultLanguage().equals(preferredLanguage)) {
                item = items[i];
                break;
            }
        }
        return item;
    }
    /**
     * The getResumeHandler method
     *
     * @return the resume handler
     */
    public VamPlaylistListener getResumeHandler() {
        return resumeHandler;
    }

    /**
     * The getPendingBookmark method
     *
     * @return the pending bookmark
     */
    public Menu getPendingBookmark() {
        return savedPosition;
    }

    /**
     * The setPendingBookmark method
     *
     * @param parent The parent menu
     */
    public void setPendingBookmark(Menu parent) {
        savedPosition = parent;
    }

    /**
     * The resumeTopMenuOnExtras method
     */
    public void resumeTopMenuOnExtras() {
        xlet.resetMenus();
        Log.write(2, "WBController - resumeTopMenuOnExtras - xlet.getExtrasMenu() = " + xlet.getExtrasMenu());
        Log.write(2, "WBController - resumeTopMenuOnExtras - xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu) = " + xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu));
        // With an extras menu, its button is focused, the main menu focuses its entry for it, and
        // the extras menu becomes the pending bookmark.
        if (xlet.getExtrasMenu() != null) { // the extras menu becomes the saved bookmark
            xlet.getExtrasMenu().selectButton(getExtrasButton());
            int b = xlet.getButtonIndex(xlet.mainMenu, xlet.getExtrasMenu());
            xlet.mainMenu.selectButton(b);
            setPendingBookmark(xlet.getExtrasMenu());
        } else {
            int b = xlet.findButton(xlet.mainMenu);
            // When findButton gives -1, the play/resume/home button is used instead.
            if (b == -1) {
                b = xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu);
            }
            xlet.mainMenu.selectButton(b);
            setPendingBookmark(xlet.mainMenu);
        }
        xlet.setResumeState( 0);
        returnToMenu();
    }

    /**
     * Return the main menu to its button for the extras menu
     */
    public void resumeTopMenuOnFirstVam() {
        xlet.resetMenus();
        Log.write(2, "WBController - resumeTopMenuOnFirstVam - xlet.getExtrasMenu() = " + xlet.getExtrasMenu());
        Log.write(2, "WBController - resumeTopMenuOnFirstVam - xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu) = " + xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu));
        // In feature mode, the main menu button at index 5 is selected, whatever menus exist.
        if (xlet.isFeatureMode()) {
            xlet.mainMenu.selectButton(5);
            setPendingBookmark(xlet.mainMenu);
        } else if (xlet.getExtrasMenu() == null) {
            int b = xlet.findButton(xlet.mainMenu);
            if (b == -1) {
                b = xlet.getPlayResumeHomeButtonOnMenu(xlet.mainMenu);
            }
            xlet.mainMenu.selectButton(b);
            setPendingBookmark(xlet.mainMenu);
        } else {
            int b = xlet.getButtonIndex(xlet.mainMenu, xlet.getExtrasMenu());
            Log.write(2, "resumeTopMenuOnFirstVam - button = " + b);
            xlet.mainMenu.selectButton(b);
            ((ChoiceMenuScreen) xlet.getExtrasMenu()).returnToRoot();
        }
        xlet.setResumeState( 0);
    }

    /**
     * The getExtrasButton method
     *
     * @return the extras button
     */
    public int getExtrasButton() {
        return RegisterState.getTrackState();
    }

    /**
     * The playOnEnter method
     */
    public void playOnEnter() {

        // The menu is shown only when a type 5 state exists and its data is enabled.
        if (xlet.getPlaybackManager().getStateByKey((byte) 5) != null
                && xlet.getPlaybackManager().getStateByKey((byte) 5).getData().isEnabled()) {
            xlet.showMenu(true, false);
        }
        if (getFirstTopPlaylist() == null) {
            returnToMenu();
        } else {
            getFirstTopPlaylist().activate();
        }
    }
    /**
     * Play on from the stored position: title 1 starts in mode 5, which runs playStoredPosition
     */
    public void resumeStoredPosition() {
        playMode( 1, 5);
    }
    /**
     * The getFirstTopPlaylist method
     *
     * @return the first playlist of the top menu list
     */
    protected MenuItem getFirstTopPlaylist() {
        // topMenuPlaylists must have been built by buildMainMenu before this is called.
        if (topMenuPlaylists.size() > 0) {
            return (MenuItem) topMenuPlaylists.get(0);
        }
        return null;
    }
    /**
     * The isCurrentItemDisabled method
     *
     * @return true if the current audio stream is disabled
     */
    public boolean isCurrentItemDisabled() {
        return ((StreamState) getCurrentItem()).isCommentaryAudio(getAudioStream());
    }
    /**
     * The hasSubtitleOverride method
     *
     * @return true if the menu-off subtitle stream is set
     */
    public boolean hasSubtitleOverride() {
        return ((StreamState) getCurrentItem()).isCommentarySubtitle(xlet.getSubtitleStream_MenuOff());
    }
    /**
     * The isFeatureEnabled method
     *
     * @param playlistIndex The playlist index
     *
     * @return true if the item state is not 0
     */
    public boolean isFeatureEnabled(int playlistIndex) {
        return getItemState(playlistIndex) != 0;
    }
    /**
     * Return the button set
     */
    public ButtonSet getButtonSet() {
        return buttonSet;
    }
    /**
     * Initialize the track info table
     */
    public void initPlaylistTable() {
        trackInfoTable = TrackInfoFactory.create(this);
        buildPlaylistIndex();
    }
    /**
     * Return the total time of playlist playback time
     *
     * @return the total time of playlist playback time
     */
    public long getTrackDuration() {
        try {
            TrackInfo trackInfo = getTrackInfo(getCurrentItem()
                .getData().getNodeId());
            return trackInfo.duration;
        }
        catch (Exception oops) {
            // Used when the track info or playlist lookup fails.
            return 5000000;
        }
    }
    /**
     * Return the start time of a chapter
     * 
     * @param chapter The chapter index
     * @return the start time of the chapter
     */
    public long getChapterTime(int chapter) {
        try {
            TrackInfo trackInfo = getTrackInfo(getCurrentItem()
                .getData().getNodeId());
            ChapterInfo chapterInfo = (ChapterInfo)trackInfo.chapters.get(chapter);
            return chapterInfo.position;
        }
        catch (Exception oops) {
            // When track info cannot be read, chapters are spaced 100000 apart, so chapter 3 gives
            // 300000.
            return chapter * 100000;
        }
    }
    /**
     * Return the chapter count; 50 if the track info is not available
     *
     * @return the chapter count
     */
    public int getChapterCount() {
        try {
            TrackInfo trackInfo = getTrackInfo(getCurrentItem()
                .getData().getNodeId());
            // One less than the number of chapter entries, so 13 entries give 12. Any failure
            // gives 50.
            return trackInfo.chapters.size() - 1;
        }
        catch (Exception oops) {
            return 50;
        }
    }
    /**
     * Return the chapter count; 50 if the track info is not available
     *
     * @return the chapter count
     */
    public int getChapterCountMinusOne() {
        try {
            TrackInfo trackInfo = getTrackInfo(getCurrentItem()
                .getData().getNodeId());
            return trackInfo.chapters.size() - 1;
        }
        catch (Exception oops) {
            return 50;
        }
    }
    /**
     * The getLastChapterIndex method
     * @return the last chapter index
     */
    public int getLastChapterIndex() {
        return getChapterCount();
    }

    /**
     * Return the TrackInfo object associated with the playlist index
     * 
     * @param playlistIndex The index from the playlist table
     * @return the TrackInfo object associated with the playlist index
     */
    public TrackInfo getTrackInfo(int playlistIndex) {
        return (TrackInfo) trackInfoTable.get(new Integer(playlistIndex));
    }
    /**
     * Map each playlist index to a unique index per clip and in time
     */
    public void buildPlaylistIndex() {
        playlistIndexMap = new HashMap();
        streamIndexMap = new HashMap();

        MenuItem[] p1List = getStatesByKey((byte) 1);
        MenuItem[] p2List = getStatesByKey((byte) 3);
        MenuItem[] p3List = getStatesByKey((byte) 110);
        MenuItem[] pList = new MenuItem[p1List.length + p2List.length + p3List.length];
        System.arraycopy(p1List, 0, pList, 0, p1List.length);
        System.arraycopy(p2List, 0, pList, p1List.length, p2List.length);
        System.arraycopy(p3List, 0, pList, p1List.length + p2List.length, p3List.length);

        // local ArrayLists to compare the playlist clip and in time values
        ArrayList clipList = new ArrayList();
        ArrayList inTimes = new ArrayList();

        // for each entry in pList, check if it matches an earlier entry by its clip and inTime values
        for (int i = 0; i < pList.length; i++) {
            // Playlists are scanned in key order 1, 3, 110. The first playlist with a given clip
            // and in-time pair gets the next unique index (the current clipList size). A later
            // playlist with the same pair reuses that index. Example: A(c1,t0) gets 0, B(c2,t0)
            // gets 1, C(c1,t0) gets 0.
            if (!findExistingPlaylist(pList[i], clipList, inTimes)) { // if a matching playlist is not found
                // This put must happen before the add, because clipList.size() is the index the
                // new pair is about to take.
                playlistIndexMap.put(new Integer(pList[i].getData().getNodeId()), new Integer(clipList.size()));
                clipList.add(pList[i].getData().getClip());
                inTimes.add(pList[i].getData().getInTime());
            }
        }
    }
    /**
     * Search the collection for a matching playlist
     *
     * @param targetPlaylist The item to match
     * @param clipList The clip list to compare
     * @param timeList The in times to compare
     *
     * @return true if the specified entry is found, false otherwise
     */
    protected boolean findExistingPlaylist(MenuItem targetPlaylist, ArrayList clipList, ArrayList timeList) {
        boolean result = false;
        for (int j = 0; j < clipList.size(); j++) {
            if (targetPlaylist.getData().getClip().equals(clipList.get(j))
                    && targetPlaylist.getData().getInTime().equals(timeList.get(j))) {
                playlistIndexMap.put(new Integer(targetPlaylist.getData().getNodeId()), new Integer(j));
                result = true;
            }
        }
        return result;
    }
    /**
     * The setStreamsForPlaylist method
     * 
     * @param playlistIndex The playlist index
     * @param streamsForPlaylist The stream list
     */
    public void setStreamsForPlaylist(int playlistIndex, int[] streamsForPlaylist) {
        Integer index = getPlaylistIndex(new Integer(playlistIndex));
        // The stream list is keyed by the unique index, so playlists that share a clip and in-time
        // share one list. A playlist missing from playlistIndexMap gives a null key, which HashMap
        // accepts, so all such playlists share a single entry.
        streamIndexMap.put(index, streamsForPlaylist);
    }
    /**
     * Look up and return the stream list for a playlist
     * 
     * @param playlistIndex The playlist index
     * @return the stream list for a playlist
     */
    public int[] getStreamsForPlaylist(int playlistIndex) {
        Integer index = getPlaylistIndex(new Integer(playlistIndex));
        return (int[]) streamIndexMap.get(index);
    }

    /** Clear the listing */
    public void clearStreams() {
        streamIndexMap.clear();
    }
    /**
     * Return the unique index for an original playlist index
     * 
     * @param playlistIndex The playlist index
     * @return the unique index for the playlist index
     */
    public Integer getPlaylistIndex(Integer playlistIndex) {
        return (Integer) playlistIndexMap.get(playlistIndex);
    }
    /**
     * Set the forceRefresh flag
     */
    public void markDirty() {
        forceRefresh = true;
    }

    /**
     * Return true if the node kind stores the saved position in the playback state
     *
     * @param data The data node
     * @return true for the listed node kinds
     */
    protected boolean isSpecialType(DataNode data) {
        // These node kinds store savedPosition with the playback state in updatePlaybackState.
        return data.getNodeKind() == 3 || data.getNodeKind() == 8 ||
                data.getNodeKind() == 17 || data.getNodeKind() == 110 || data.getNodeKind() == 10 ||
                data.getNodeKind() == 119;
    }

    /**
     * Return the menu language
     *
     * @return the menu language
     */
    public ControlId getMenuLanguage() {
        ControlId menuLanguage = xlet.getAudioLanguage();

        // A DEFAULT audio language stays DEFAULT when any of the menu, audio or subtitle codes is
        // one of the three English codes checked in isEnglishLanguage. Otherwise it becomes
        // FALLBACK.
        if (menuLanguage.equals(ControlId.DEFAULT)) {
            if (isEnglishLanguage()) {
                menuLanguage = ControlId.DEFAULT;
            } else {
                menuLanguage = ControlId.FALLBACK;
            }
        }

        return menuLanguage;
    }
    /**
     * Return true if one of the desired languages is English
     *
     * @return true if one of the desired languages is English
     */
    public boolean isEnglishLanguage() {
        if (Navigation.getMenuLanguageCode() == LocationFactory.toCode("ang")
                || Navigation.getMenuLanguageCode() == LocationFactory.toCode("eng")
                || Navigation.getMenuLanguageCode() == LocationFactory.toCode("enm")) {
            return true;
        } else if (Navigation.getAudioLanguageCode() == LocationFactory.toCode("ang")
                || Navigation.getAudioLanguageCode() == LocationFactory.toCode("eng")
                || Navigation.getAudioLanguageCode() == LocationFactory.toCode("enm")) {
            return true;
        } else if (Navigation.getSubtitleLanguageCode() == LocationFactory.toCode("ang")
                || Navigation.getSubtitleLanguageCode() == LocationFactory.toCode("eng")
                ||  Navigation.getSubtitleLanguageCode() == LocationFactory.toCode("enm")) {
            return true;
        } else {
            return false;
        }
    }
    public int getSubIndex() {
        return getCurrentItem().getSubtitleStream();
    }
    
    public boolean isCurrentSubtitleEnabled() {
        return getCurrentItem().isTerminal();
    }
    
    /**
     * Set the controller's default subtitle stream with the subtitles disabled
     */
    protected void restoreLanguage() {
        int subtitleStream = ((WBController) xlet.getPlayer()).getDefaultSubtitleStream();
        ((WBController) xlet.getPlayer()).getCurrentStreamState().setSubtitleEnabled(false);
        ((WBController) xlet.getPlayer()).getCurrentStreamState().setSubtitleIndex(subtitleStream);
        ((WBController) xlet.getPlayer()).getCurrentStreamState().setSubtitleEnabled(false);
    }

    /**
     * Return the menu background playlist for the depth and audio language
     *
     * @return the menu background playlist
     */
    public MenuItem getMenuBackgroundItem() {
        // Lookup order: depth and audio language, then any entry with the audio language, then
        // DEFAULT. The result can still be null.
        MenuItem item = findPlaylistByIndexAndLanguage((byte) 2, getCurrentTitle(), xlet.getAudioLanguage());
        if (item == null) {
            item = findPlaylistByLanguage((byte) 2, xlet.getAudioLanguage());
            if (item == null) {
                item = findPlaylistByLanguage((byte) 2, ControlId.DEFAULT);
            }
        }

        return item;
    }
}
