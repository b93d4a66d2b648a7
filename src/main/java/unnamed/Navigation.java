package unnamed;

import javax.media.Controller;
import javax.tv.locator.Locator;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;

/**
 * Title selection and the player status registers (PSRs) that the menu reads. Language codes are
 * ISO 639-2 letters packed as in LocationFactory.toCode; 0xFFFFFF means none.
 */
public class Navigation {

	private static final int NO_LANGUAGE = 0xFFFFFF;

	private static XletContext context;

	/**
	 * Called by the Xlet before any title is selected.
	 */
	static void init(XletContext xletContext) {
		context = xletContext;
	}

	/**
	 * Asks the player to change to the title; the change happens asynchronously, and the
	 * title-bound Xlets report it through the TitleChangeHandler.
	 */
	public static void selectTitle(int title) {
		Log.write(2, "Navigation - selectTitle " + title + " (current " + getCurrentTitle() + ")");
		try {
			ServiceContextFactory.getInstance().getServiceContext(context).select(new Locator[] {new BDLocator("bd://" + title)});
		} catch (Exception e) {
			Log.write(2, "Navigation - selectTitle " + title + " failed", e);
		}
	}

	/** PSR 4. */
	public static int getCurrentTitle() {
		return RegisterAccess.getInstance().getPSR(4);
	}

	/** PSR 16. */
	public static int getAudioLanguageCode() {
		return RegisterAccess.getInstance().getPSR(16);
	}

	/** PSR 17. */
	public static int getSubtitleLanguageCode() {
		return RegisterAccess.getInstance().getPSR(17);
	}

	/** PSR 18. */
	public static int getMenuLanguageCode() {
		return RegisterAccess.getInstance().getPSR(18);
	}

	/**
	 * The subtitle language, or the menu language when the player has no subtitle language set.
	 */
	public static int getPreferredLanguage() {
		int language = getSubtitleLanguageCode();
		return language == NO_LANGUAGE || language == 0 ? getMenuLanguageCode() : language;
	}

	/**
	 * 0 when the player has no subtitle language; else 1 while subtitles are shown (PSR 2 bit 31)
	 * and 2 while they are off.
	 */
	public static int getSubtitleMode() {
		int language = getSubtitleLanguageCode();
		if (language == NO_LANGUAGE || language == 0) {
			return 0;
		}
		return (RegisterAccess.getInstance().getPSR(2) & 0x80000000) != 0 ? 1 : 2;
	}

	/**
	 * PSR 22, the output mode: 0 is 2D, 1 is 3D.
	 */
	public static int getDiscMode() {
		return RegisterAccess.getInstance().getPSR(22);
	}

	/**
	 * True while a playlist is being presented.
	 */
	public static boolean isRunning() {
		Controller player = Bluray.getPlayer();
		return player != null && player.getState() == Controller.Started;
	}
}
