package unnamed;

import java.awt.event.KeyEvent;
import java.io.File;

import org.bluray.system.RegisterAccess;

import standin.Player;

/**
 * Runs the disc folder on the player stand-in for a test, as the README's start command does, with its
 * own persistent storage, and reads back what the player and the running menu application show.
 */
public class DiscSession {

	public interface Condition {
		boolean holds();
	}

	private final File storage;

	public DiscSession() {
		this(new File(System.getProperty("java.io.tmpdir"), "disc-test-" + System.nanoTime()));
	}

	/** A session on the given persistent storage folder, e.g. that of an earlier session. */
	public DiscSession(File storage) {
		this.storage = storage;
	}

	/** Starts the disc with the given player options and waits until the main menu is shown. */
	public DiscSession start(String... options) throws Exception {
		startOnly(options);
		waitUntil("the main menu", 60000, new Condition() {
			public boolean holds() {
				return Application.getXlet() != null && Application.getXlet().isShowingMenu();
			}
		});
		return this;
	}

	/** Starts the disc with the given player options and returns at once. */
	public DiscSession startOnly(String... options) throws Exception {
		String[] opts = new String[options.length + 2];
		System.arraycopy(options, 0, opts, 0, options.length);
		opts[options.length] = "--storage";
		opts[options.length + 1] = storage.getPath();
		Player.start(new File("disc"), opts);
		return this;
	}

	public void stop() {
		Player.stop();
		// A player loads the application afresh for each start; here the classes stay, so the
		// next session in this JVM must not find this one's playing item.
		MenuItem.current = null;
	}

	/** Presses a remote key and gives the application's queue time to handle it. */
	public void key(int code) throws InterruptedException {
		Player.pressKey(code);
		Thread.sleep(300);
	}

	/** Presses a remote key a number of times. */
	public void key(int code, int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			key(code);
		}
	}

	/** Moves the focus of the menu to the button (Down and Up) and presses Enter. */
	public void choose(Menu menu, int button) throws InterruptedException {
		for (int i = 0; i < 6 && menu.getSelection() != button; i++) {
			key(menu.getSelection() < button ? KeyEvent.VK_DOWN : KeyEvent.VK_UP);
		}
		if (menu.getSelection() != button) {
			throw new AssertionError("focus on " + menu.getSelection() + ", not " + button);
		}
		key(KeyEvent.VK_ENTER);
	}

	public static BaseMenuXlet xlet() {
		return Application.getXlet();
	}

	public static WBController controller() {
		return Application.getPlaybackManager();
	}

	public static int psr(int number) {
		return RegisterAccess.getInstance().getPSR(number);
	}

	public static int gpr(int number) {
		return RegisterAccess.getInstance().getGPR(number);
	}

	/** The playlist the player plays now (PSR 6). */
	public static int playlist() {
		return psr(6);
	}

	/** The player's media time in milliseconds (PSR 8 holds 45 kHz ticks). */
	public static long timeMs() {
		return psr(8) / 45L;
	}

	public static void waitUntil(String what, long timeoutMs, Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	public static void waitForPlaylist(final int id, long timeoutMs) throws InterruptedException {
		waitUntil("playlist " + id, timeoutMs, new Condition() {
			public boolean holds() {
				return playlist() == id;
			}
		});
	}
}
