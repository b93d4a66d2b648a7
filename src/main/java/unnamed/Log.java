package unnamed;

/**
 * The application log. Level 1 is detail, level 2 is a step of a job; both are written to the
 * standard output with the level and the thread name.
 */
public class Log {

	public static void write(int level, String text) {
		System.out.println("[" + level + "] [" + Thread.currentThread().getName() + "] " + text);
	}

	public static void write(int level, String text, Throwable thrown) {
		write(level, text + " " + thrown);
		if (thrown != null) {
			thrown.printStackTrace(System.out);
		}
	}

	public static void write(int level, String text, boolean value) {
		write(level, text + " " + value);
	}

	public static void write(int level, String text, int value) {
		write(level, text + " " + value);
	}
}
