package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import framework.title.TitleChangeProxy;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Hashtable;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

/**
 * The base of the disc's menu Xlet. It owns the message queue, the scene and the frame loop (its
 * Timer), binds the TitleChangeHandler for the title-bound Xlets, loads the resources while the
 * loading animation plays, and holds the menu state that the controller and the items share. The
 * title Xlet supplies the controller (createController), the handler set (selectHandlerSet), the
 * buttons and effects (registerButtons, registerEffects) and its settings.
 */
public abstract class BaseMenuXlet extends MenuScene implements Xlet, KeyListener {

	/** The name the TitleChangeHandler is bound under in the IXC registry. */
	public static final String HANDLER_NAME = "TitleChangeHandler";

	/** Screen ids of the handler sets (ModuleRegistry). */
	protected static final int MAIN_MENU_SCREEN = 100;
	protected static final int SCENES_SCREEN = 102;
	protected static final int SETUP_SCREEN = 104;
	protected static final int AUDIO_SUBTITLE_SCREEN = 107;
	protected static final int SUBTITLE_SCREEN = 105;
	protected static final int TIMELINE_SCREEN = 2;

	private static XletContext context;

	/** The handler set (screens and their art) chosen by selectHandlerSet. */
	protected AbstractHandlerSet handlerSet;
	protected MenuHost menuHost;

	private MessageQueue queue;
	private TitleChangeProxy titleChangeProxy;
	private Object resources;
	private final Object loadLock = new Object();
	private boolean resourcesDone;
	private boolean initialized;
	private Origin menuLanguage;
	private PlayerContext playerContext;

	// the menus
	protected Menu menuLayer;
	protected ChoiceMenuScreen extrasMenu;
	protected Menu mainMenu;
	protected Menu currentMenu;
	protected Menu parentMenu;
	protected ChapterMenu chapterMenu;
	protected ChapterMenu rootMenu;
	protected MenuLayout[] menuScreens = new MenuLayout[0];
	/** The timeline overlay (current time, length, progress bar) shown with the pop-up menu. */
	protected PositionedControl timeline;
	protected Hashtable resumePoints;
	/** The main-menu button (Integer) that opens each registered sub-menu, by menu id. */
	protected Hashtable menuButtonsById = new Hashtable();
	protected ControlId languageOverride;
	protected Tickable tickTarget;

	// the menu and playback state
	private int menuMode;
	private int menuState;
	private int resumeState;
	private int source = -1;
	private int priority;
	private int chapters;
	private int currentDepth;
	private int streamIndex = -1;
	private boolean streamEnabled;
	private boolean enabled = true;
	private boolean visible = true;
	private boolean menuActive;
	private boolean menuEnabled = true;
	private boolean selectionActive;
	private boolean playbackActive;
	private boolean featureMode;
	private boolean pendingStart;
	private boolean pendingStop;
	private boolean pendingReset;
	private boolean pendingMenu;
	private ChainedEvent pendingState;
	private int subtitleStreamMenuOff = 1;
	private boolean subtitleStreamShowingMenuOff;

	// ---- the Xlet life cycle

	public void initXlet(XletContext xletContext) throws XletStateChangeException {
		context = xletContext;
		Application.setXlet(this);
		Log.write(2, "BaseMenuXlet - initXlet " + getClass().getName());
		menuHost = scheduler;
		queue = new MessageQueue();
		queue.start();
		Navigation.init(xletContext);
		Bluray.init(queue);
		SceneManager.init(queue);
		SceneManager.addKeyListener(this);
		titleChangeProxy = new TitleChangeProxy(queue);
		try {
			IxcRegistry.bind(xletContext, HANDLER_NAME, titleChangeProxy);
			Log.write(2, "BaseMenuXlet - bound " + HANDLER_NAME);
		} catch (Exception e) {
			Log.write(2, "BaseMenuXlet - binding " + HANDLER_NAME + " failed", e);
		}
	}

	/**
	 * The start-up runs on a WorkerThread (runStartUp), so the player gets control back at once.
	 */
	public void startXlet() throws XletStateChangeException {
		Log.write(2, "BaseMenuXlet - startXlet");
		new WorkerThread(this, "MenuStart").start();
	}

	public void pauseXlet() {
		Log.write(2, "BaseMenuXlet - pauseXlet");
		onPause();
	}

	public void destroyXlet(boolean unconditional) throws XletStateChangeException {
		Log.write(2, "BaseMenuXlet - destroyXlet");
		stop();
		releaseNodes();
		if (handlerSet != null) {
			handlerSet.stop();
		}
		Bluray.stop();
		try {
			IxcRegistry.unbind(context, HANDLER_NAME);
		} catch (Exception e) {
			Log.write(1, "BaseMenuXlet - unbind", e);
		}
		SceneManager.removeKeyListener(this);
		SceneManager.release();
		queue.stop();
	}

	public static XletContext getContext() {
		return context;
	}

	/**
	 * The start-up: the scene is shown, the 3D menu offset is set, the frame loop starts, and the
	 * loading begins (MenuScene.initScene).
	 */
	public void runStartUp() {
		try {
			SceneManager.waitForResolution();
			SceneManager.show();
			Stereo3DSupport.setMenu3DOffset((byte) 0);
			start();
			initScene();
		} catch (InterruptedException e) {
			Log.write(2, "BaseMenuXlet - start-up interrupted", e);
		} catch (Throwable t) {
			Log.write(2, "BaseMenuXlet - start-up failed", t);
			showFatalError();
		}
	}

	// ---- loading (MenuScene, LoadTask, ResourceLoadTask)

	/**
	 * The loading animation while the resources load.
	 */
	protected Service createSceneLoader() {
		return new LoadingScreen();
	}

	protected PlaylistControl createPlayer() {
		return createController();
	}

	/**
	 * Makes the controller; the title Xlet supplies it.
	 */
	protected abstract PlaylistControl createController();

	/**
	 * Called on the loading thread once the controller exists: the resources load on their own
	 * task while this thread waits, so the loading ends with them; if they fail, so does the loading.
	 */
	protected void onResourcesReady(Origin origin) throws InterruptedException {
		menuLanguage = origin;
		Log.write(2, "BaseMenuXlet - menu language " + origin + ", loading resources");
		runTask(new ResourceLoadTask(this));
		synchronized (loadLock) {
			while (!resourcesDone) {
				loadLock.wait();
			}
		}
		if (!initialized) {
			throw new IllegalStateException("the menu resources did not load");
		}
	}

	protected void onShow() {
		Log.write(2, "BaseMenuXlet - onShow");
		visible = true;
		SceneManager.repaint();
	}

	protected void onHide() {
		Log.write(2, "BaseMenuXlet - onHide");
		visible = false;
		hideMenu();
	}

	/**
	 * First step of the resource loading: the 3D video mode and the state kept from before.
	 */
	public void initResources() {
		Stereo3DSupport.setS3DVideoMode(Stereo3DSupport.isFullStereoScopic() || Stereo3DSupport.isLimitedStereoScopic());
		menuState = RegisterState.getMenuState();
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Picks and starts the handler set for the menu kind; it loads the art of its screens.
	 */
	protected Object loadResources() throws InterruptedException {
		selectHandlerSet(getPrimaryControlId());
		return handlerSet;
	}

	/**
	 * Last step of the resource loading: the controller builds its playlists, then the menus are
	 * built on the handler set's screens: the main menu (play or resume, scenes, extras), the
	 * chapter menu with a button a chapter, and what the title Xlet registers.
	 */
	public void startMenu() {
		final WBController controller = getPlaybackManager();
		controller.start();
		// The controller's tick keeps the chapter register in step with playback while the feature plays.
		tickTarget = controller.eventListener;
		MenuLayout mainLayout = new CursorMenu(handlerSet, MAIN_MENU_SCREEN, this);
		mainMenu = new PopupMenu(this, mainLayout, "FadeIn", "FadeOut");
		menuLayer = mainMenu;
		chapterMenu = new ChapterMenu(this, mainMenu, new CursorMenu(handlerSet, SCENES_SCREEN, this));
		rootMenu = chapterMenu;
		TrackSelector[] chapters = new TrackSelector[controller.getChapterCount()];
		for (int i = 0; i < chapters.length; i++) {
			chapters[i] = new EpisodeItem(this, i);
		}
		chapterMenu.setButtons(chapters);
		menuScreens = new MenuLayout[] {mainLayout, new MenuLayout(handlerSet, SETUP_SCREEN, this)};
		timeline = new PositionedControl(this, new MenuLayout(handlerSet, TIMELINE_SCREEN, this), "currentTimeText", "endTimeText", 0);
		registerButtons();
		registerEffects();
		((LayoutMenu) mainMenu).setTrackSelectors(new TrackSelector[] {
			new TrackSelector() {
				public void performAction() {
					if (controller.getPlaybackTimeStore().getPlaylist() != 0) {
						controller.resumeStoredPosition();
					} else {
						// Play takes the menu and its timeout down, as a playlist started from a menu does.
						clearActiveNode();
						controller.stopTimer();
						controller.startFeature(0);
					}
				}
			},
			new MenuOpener(chapterMenu),
			new MenuOpener(getExtrasMenu()),
			new TrackSelector() {
				public void performAction() {
					openStreamMenu(ControlId.MODULE_MENU, AUDIO_SUBTITLE_SCREEN, 8, 8);
				}
			},
			new TrackSelector() {
				public void performAction() {
					openStreamMenu(ControlId.SUBTITLE_MENU, SUBTITLE_SCREEN, 0, 6);
				}
			}
		});
		initialized = true;
		Log.write(2, "BaseMenuXlet - menus ready: main menu with " + mainMenu.getButtonCount() + " buttons, " + chapters.length + " chapters");
	}

	/**
	 * The action of a menu button that opens another menu.
	 */
	private class MenuOpener implements TrackSelector {

		private final Menu menu;

		MenuOpener(Menu menu) {
			this.menu = menu;
		}

		public void performAction() {
			setActiveNode(menu);
		}
	}

	/**
	 * A stream menu of the main menu (the module menu that registerButtons binds to its button, or
	 * the subtitle menu): the handler set of that menu kind is chosen and loaded, and a page opens
	 * on its screen with the audio choices, then the subtitle choices (the last one switches
	 * subtitles off). The set it replaces releases its art.
	 */
	void openStreamMenu(ControlId kind, int screen, int audio, int subtitles) {
		Log.write(2, "BaseMenuXlet - releasing the handler set " + handlerSet);
		handlerSet.stop();
		try {
			selectHandlerSet(kind);
		} catch (InterruptedException e) {
			return;
		}
		// A page of choices that Left or Up on its first one leaves for the main menu; a choice
		// keeps the page up.
		ChoiceMenuScreen setup = new ChoiceMenuScreen(this, mainMenu, new CursorMenu(handlerSet, screen, this), "SlideIn", "SlideOut") {
			public void onOptionChosen(int choice) {
			}
		};
		TrackSelector[] streams = new TrackSelector[audio + subtitles];
		for (int i = 0; i < streams.length; i++) {
			streams[i] = new StreamChoice(i < audio, i < audio ? i + 1 : (i - audio + 1) % subtitles);
		}
		setup.setTrackSelectors(streams);
		setActiveNode(setup);
	}

	/**
	 * A choice of a stream menu: sets the stream (subtitle stream 0: subtitles off) in the player
	 * and keeps it for the feature (its stream table entry and the menu-off subtitle settings). A
	 * button past the feature's streams chooses nothing.
	 */
	class StreamChoice implements TrackSelector {
		private final boolean audio;
		private final int stream;

		StreamChoice(boolean audio, int stream) {
			this.audio = audio;
			this.stream = stream;
		}

		public void performAction() {
			WBController controller = getPlaybackManager();
			MenuItem feature = controller.getCurrentStreamState();
			if (stream > (audio ? feature.getTrackCount() : feature.getSubTrackCount())) {
				Log.write(2, "BaseMenuXlet - the feature has no " + (audio ? "audio" : "subtitle") + " stream " + stream);
				return;
			}
			int[] streams = controller.getStreamsForPlaylist(feature.getNumber());
			if (streams == null) {
				// Not chosen yet: the streams the feature would get by the player's languages.
				controller.getResumeHandler().setVam(feature);
				streams = controller.getResumeHandler().selectDefaultStreams();
			}
			if (audio) {
				streams[0] = stream;
				Bluray.setAudioStream(stream);
			} else {
				boolean showing = stream != 0;
				if (showing) {
					streams[1] = stream;
					setSubtitleStream_MenuOff(stream);
					Bluray.setSubtitleStream(stream);
				}
				streams[2] = showing ? 1 : 0;
				setSubtitleStreamShowing_MenuOff(showing);
				Bluray.setSubtitleShowing(showing);
			}
			controller.setStreamsForPlaylist(feature.getNumber(), streams);
			feature.setStreams(streams[0], streams[1], streams[2] == 1);
			Log.write(2, "BaseMenuXlet - feature streams: audio " + streams[0] + ", subtitle " + streams[1] + (streams[2] == 1 ? " shown" : " off"));
		}
	}

	static WBController controllerOf(BaseMenuXlet xlet) {
		return xlet.getPlaybackManager();
	}

	static BaseMenuXlet loaderOf(BaseMenuXlet xlet) {
		return xlet;
	}

	static void setResources(BaseMenuXlet xlet, Object resources) {
		xlet.resources = resources;
	}

	static void onResourcesLoaded(BaseMenuXlet xlet) {
		Log.write(2, "BaseMenuXlet - resources loaded: " + xlet.resources);
		xlet.endResourceLoading();
	}

	public void handleLoadError() {
		Log.write(2, "BaseMenuXlet - the resources failed to load");
		endResourceLoading();
	}

	private void endResourceLoading() {
		synchronized (loadLock) {
			resourcesDone = true;
			loadLock.notifyAll();
		}
	}

	/**
	 * Loading failed for good: the menu cannot run, so the application ends.
	 */
	public void showFatalError() {
		Log.write(2, "BaseMenuXlet - fatal error, the menu application ends");
		context.notifyDestroyed();
	}

	/**
	 * The application's folder in the persistent storage, made if missing.
	 */
	public File getPersistentStore() {
		File store = new File(System.getProperty("dvb.persistent.root") + File.separator + context.getXletProperty("dvb.org.id") + File.separator + context.getXletProperty("dvb.app.id"));
		store.mkdirs();
		return store;
	}

	// ---- title changes (TitleEvent)

	/**
	 * A title started: the controller acts on it; back in the menu's title the main menu shows.
	 */
	void onTitleStarted(int title) {
		Log.write(2, "BaseMenuXlet - title " + title + " started");
		getPlaybackManager().onTitleStart(title);
		if (title == 0) {
			showMainMenu();
		}
	}

	/**
	 * A title ended: what still plays in it is left, so the feature stores its position as when the
	 * viewer leaves it (StreamState.onLeave).
	 */
	void onTitleDestroyed(int title) {
		Log.write(2, "BaseMenuXlet - title " + title + " destroyed");
		if (keyHandler != null) {
			keyHandler.stop();
		}
	}

	/**
	 * A key that a menu takes restarts the idle timeout of what plays too, as every key does
	 * (MenuItem.handleKeyEvent), so a menu in use over the film stays.
	 */
	public void keyPressed(KeyEvent keyEvent) {
		super.keyPressed(keyEvent);
		if (keyEvent.isConsumed() && keyHandler != null) {
			keyHandler.cancelTimeout();
			keyHandler.onIdle();
		}
	}

	// ---- hooks of the title Xlet

	public abstract DataNode[] getTrackStreams(ControlId primaryId);

	protected abstract void selectHandlerSet(ControlId id) throws InterruptedException;

	public abstract ControlId[] getSupportedTypes();

	public abstract boolean hasPictureInPicture();

	public abstract boolean hasSecondaryVideo();

	public abstract boolean hasSubtitleSupport();

	public abstract boolean isLiveStream();

	public abstract boolean usesSlideTransitions();

	public abstract boolean hasExtraMenu();

	public abstract int getTitleIndex();

	public abstract int getFirstChapter();

	public abstract int getDefaultLanguage();

	protected abstract void registerButtons();

	protected abstract void registerEffects();

	/**
	 * The first menu kind the title supports.
	 */
	public ControlId getPrimaryControlId() {
		return getSupportedTypes()[0];
	}

	/**
	 * Binds a sub-menu, with its open and close effects, to the menu button that opens it.
	 */
	protected void registerMenu(ControlId menu, ControlId open, ControlId close, int button) {
		Log.write(1, "BaseMenuXlet - main menu button " + button + " opens " + menu + " (" + open + ", " + close + ")");
		menuButtonsById.put(menu, new Integer(button));
	}

	/**
	 * The main menu's button of that index, or -1 when the main menu has fewer buttons.
	 */
	public int getMenuButton(int index) {
		return index < mainMenu.getButtonCount() ? index : -1;
	}

	public MenuLayout getMenuScreen(int index) {
		return menuScreens[index];
	}

	// ---- settings and languages

	public int getTitleNumber() {
		return Navigation.getCurrentTitle();
	}

	public ControlId getAudioLanguage() {
		if (languageOverride != null) {
			return languageOverride;
		}
		return LanguageResolver.resolve(Navigation.getAudioLanguageCode());
	}

	public ControlId getSubtitleLanguage() {
		return LanguageResolver.resolve(Navigation.getSubtitleLanguageCode());
	}

	public ControlId getCurrentLanguage() {
		return LanguageResolver.resolve(Navigation.getMenuLanguageCode());
	}

	public ControlId getPreferredSubtitleLanguage() {
		return LanguageResolver.resolve(Navigation.getPreferredLanguage());
	}

	/**
	 * The menu language the loading started with.
	 */
	public ControlId getLanguageMode() {
		return (ControlId) menuLanguage;
	}

	/**
	 * True when the player's audio language is its menu language.
	 */
	public boolean isMenuLanguage() {
		return Navigation.getAudioLanguageCode() == Navigation.getMenuLanguageCode();
	}

	public PlayerContext getPlayerContext() {
		if (playerContext == null) {
			playerContext = new PlayerContext(this);
		}
		return playerContext;
	}

	public WBController getPlaylistManager() {
		return getPlaybackManager();
	}

	/**
	 * The episodes a column of the chapter menu holds: its buttons (at least 1).
	 */
	public int episodesPerColumn() {
		return chapterMenu == null ? 1 : Math.max(1, chapterMenu.getButtonCount());
	}

	/**
	 * A live stream has no chapter table to read, so the player's chapter count is used.
	 */
	public boolean usesPlayerChapters() {
		return isLiveStream();
	}

	// ---- menus

	/**
	 * The extras menu: the choice menu made in registerButtons.
	 */
	public Menu getExtrasMenu() {
		return extrasMenu;
	}

	public void showMainMenu() {
		Log.write(2, "BaseMenuXlet - showMainMenu");
		// The first button shows Resume instead of Play while a position is stored.
		((CompositeButton) menuScreens[0].items[0]).showAlternate(getPlaybackManager().getPlaybackTimeStore().getPlaylist() != 0);
		// The feature hid the menu graphics (StreamState.onResume); the main menu shows them again.
		visible = true;
		setActiveNode(mainMenu);
	}

	public PositionedControl getTimeline() {
		return timeline;
	}

	public void showSubMenu() {
		Log.write(2, "BaseMenuXlet - showSubMenu");
		setActiveNode(currentMenu != null ? currentMenu : mainMenu);
	}

	public void showMenu(boolean main, boolean focus) {
		if (main) {
			showMainMenu();
		} else {
			showSubMenu();
		}
		if (focus && activeNode != null) {
			activeNode.selectButton(activeNode.getSelection());
		}
	}

	public void hideMenu() {
		if (hasActiveNode()) {
			Log.write(2, "BaseMenuXlet - hideMenu");
			setActiveNode(null);
		}
	}

	public void closePopup() {
		if (isPopupActive()) {
			restoreFocus();
		}
	}

	public boolean isPopupActive() {
		return activeNode instanceof PopupMenu;
	}

	public void hideOverlay() {
		if (overlay != null) {
			overlay.hide();
		}
	}

	public boolean isShowingMenu() {
		return visible && hasActiveNode();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setMenuVisible(boolean visible) {
		if (visible) {
			showMainMenu();
		} else {
			hideMenu();
		}
	}

	public void enableMenu(boolean enabled, boolean show) {
		menuEnabled = enabled;
		if (enabled && show) {
			showMainMenu();
		}
	}

	public void setMenuActive(boolean active) {
		menuActive = active;
	}

	public void resetMenus() {
		currentMenu = null;
		if (mainMenu != null) {
			mainMenu.selectButton(0);
		}
	}

	public void resetMenuState() {
		pendingMenu = false;
		menuState = 0;
		RegisterState.setMenuState(0);
	}

	public void refreshMenuState() {
		RegisterState.setMenuState(menuState);
	}

	public void setMenuState(int state) {
		menuState = state;
		RegisterState.setMenuState(state);
	}

	public void setMenuMode(int mode) {
		menuMode = mode;
	}

	public int getMenuMode() {
		return menuMode;
	}

	public boolean isInMenu() {
		return menuMode != 0;
	}

	public void setResumeState(int state) {
		resumeState = state;
	}

	public boolean isResumeSkipped() {
		return resumeState == 1;
	}

	public boolean isResumeSuppressed() {
		return resumeState == 2;
	}

	/**
	 * The main-menu button whose sub-menu is showing, or -1.
	 */
	public int findButton(Menu menu) {
		if (menu == mainMenu && extrasMenu != null && containsNode(extrasMenu)) {
			return getButtonIndex(menu, extrasMenu);
		}
		return -1;
	}

	public LayoutMenu findMenu(Menu menu) {
		return menu instanceof LayoutMenu ? (LayoutMenu) menu : null;
	}

	/**
	 * The button of the main menu that opens the sub-menu, or -1.
	 */
	public int getButtonIndex(Menu menu, Menu subMenu) {
		Integer button = (Integer) menuButtonsById.get(ControlId.EXTRA_MENU);
		if (menu == mainMenu && subMenu != null && subMenu == getExtrasMenu() && button != null) {
			return button.intValue();
		}
		return -1;
	}

	/**
	 * The play/resume button: the first of the main menu screen's buttons.
	 */
	public int getPlayResumeHomeButtonOnMenu(Menu menu) {
		return menu == mainMenu ? 0 : -1;
	}

	public boolean isCurrentNode(int depth, int nodeId) {
		MenuItem item = getKeyHandler();
		return item != null && item.getData() != null && item.getData().getDepth() == depth && item.getData().getNodeId() == nodeId;
	}

	public boolean containsItem(MainItem item) {
		return item != null && getKeyHandler() == item;
	}

	public MenuItem getFirstTopPlaylist() {
		return (MenuItem) getPlaybackManager().topMenuPlaylists.get(0);
	}

	public int getPlaylistIndex() {
		MenuItem item = getKeyHandler();
		return item == null ? -1 : item.getNumber();
	}

	public void setCurrentDepth(int depth) {
		currentDepth = depth;
	}

	public void setChapters(int count) {
		chapters = count;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public boolean playedFromFeature() {
		return source == 1;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public Object getPendingTrack() {
		return pendingState;
	}

	// ---- playback state

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isBusy() {
		return !initialized || !enabled;
	}

	public void setPlaybackActive(boolean active) {
		playbackActive = active;
	}

	public void setFeatureMode(boolean on) {
		featureMode = on;
	}

	public boolean isFeatureMode() {
		return featureMode;
	}

	public boolean isFeatureDisabled() {
		return !menuEnabled;
	}

	public boolean isPlaybackRestricted() {
		return !menuActive && playbackActive;
	}

	public boolean isTimeoutEnabled() {
		return menuEnabled && !playbackActive;
	}

	public void resetPlaybackFlags() {
		playbackActive = false;
		featureMode = false;
		source = -1;
	}

	public void setSelectionActive(boolean active) {
		selectionActive = active;
	}

	public boolean isSyncingStreams() {
		return selectionActive;
	}

	public void setStreamIndex(int index) {
		streamIndex = index;
	}

	public void setStreamEnabled(boolean enabled) {
		streamEnabled = enabled;
	}

	public int getSubtitleStream_MenuOff() {
		return subtitleStreamMenuOff;
	}

	public void setSubtitleStream_MenuOff(int stream) {
		subtitleStreamMenuOff = stream;
	}

	public boolean getSubtitleStreamShowing_MenuOff() {
		return subtitleStreamShowingMenuOff;
	}

	public void setSubtitleStreamShowing_MenuOff(boolean showing) {
		subtitleStreamShowingMenuOff = showing;
	}

	public boolean hasPendingStart() {
		return pendingStart;
	}

	public void applyPendingStart() {
		pendingStart = false;
		setPlaybackActive(true);
	}

	public boolean hasPendingStop() {
		return pendingStop;
	}

	public void applyPendingStop() {
		pendingStop = false;
		setPlaybackActive(false);
	}

	public boolean hasPendingReset() {
		return pendingReset;
	}

	public void applyPendingReset() {
		pendingReset = false;
		resetMenus();
	}

	public boolean hasPendingMenu() {
		return pendingMenu;
	}

	public boolean hasPendingState() {
		return pendingState != null;
	}

	public ChainedEvent getPendingState() {
		ChainedEvent state = pendingState;
		pendingState = null;
		return state;
	}

	/**
	 * The pending changes are taken over now: start and stop set the playback flag.
	 */
	public void flushPending() {
		if (pendingStart) {
			applyPendingStart();
		} else if (pendingStop) {
			applyPendingStop();
		}
	}

	/**
	 * Readies the state for the next playlist: what the last one left pending is dropped.
	 */
	public void prepareNext() {
		pendingStart = false;
		pendingStop = false;
		streamIndex = -1;
	}

	public void clearState() {
		pendingStart = false;
		pendingStop = false;
		pendingReset = false;
		pendingMenu = false;
		pendingState = null;
		streamIndex = -1;
		streamEnabled = false;
	}

	/**
	 * The loading screen: the loading animation's frames, shown in turn in the middle of the scene
	 * by its own Timer until the loading ends.
	 */
	private class LoadingScreen implements Service, Tickable, Drawable {

		private static final long FRAME_TIME = 66L;
		private static final int LEFT = (1920 - 200) / 2;
		private static final int TOP = (1080 - 88) / 2;

		private LoadingAnimation animation;
		private ButtonImage[] frames;
		private int frame;
		private final Timer timer = new Timer() {
			protected void onStop() {
				super.onStop();
				cancel(LoadingScreen.this);
				SceneManager.clearArea(LEFT, TOP, 200, 88);
			}
		};

		public void load() throws InterruptedException {
			animation = new LoadingAnimation();
			animation.awaitImage();
			frames = new ButtonImage[] {LoadingAnimation.loadFrame00, LoadingAnimation.loadFrame01, LoadingAnimation.loadFrame02,
					LoadingAnimation.loadFrame03, LoadingAnimation.loadFrame04, LoadingAnimation.loadFrame05, LoadingAnimation.loadFrame06,
					LoadingAnimation.loadFrame07, LoadingAnimation.loadFrame08, LoadingAnimation.loadFrame09, LoadingAnimation.loadFrame10,
					LoadingAnimation.loadFrame11, LoadingAnimation.loadFrame12, LoadingAnimation.loadFrame13, LoadingAnimation.loadFrame14};
			timer.schedule(0L, this);
		}

		public void release() {
			timer.stop();
			animation.releaseImage();
		}

		public Timer getTimer() {
			return timer;
		}

		/**
		 * Shows the next frame and schedules the one after.
		 */
		public void onTimerFired() {
			SceneManager.draw(this);
			frame = (frame + 1) % frames.length;
			timer.schedule(FRAME_TIME, this);
		}

		public void paint(Graphics g) {
			SceneManager.clearArea(LEFT, TOP, 200, 88);
			frames[frame].draw(g, LEFT, TOP);
		}
	}
}
