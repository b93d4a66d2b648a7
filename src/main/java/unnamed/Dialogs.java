package unnamed;

import java.awt.Toolkit;

/**
 * The application's short notices to the viewer.
 */
public class Dialogs {

	private static Toolkit toolkit;

	/**
	 * Prepares the notices; called while the resources load, when they are not ready yet.
	 */
	public static void init() {
		toolkit = Toolkit.getDefaultToolkit();
		Log.write(1, "Dialogs - ready");
	}

	/**
	 * Tells the viewer that the focus is already at the top level and cannot move further.
	 */
	public static void showTopLevelWarning() {
		Log.write(2, "Dialogs - already at the top level");
		toolkit.beep();
	}
}
