package unnamed;

public class TimeUtil 
{
	// Shared stringbuffer, max length HH:MM:SS
	protected static StringBuffer sharedBuffer = new StringBuffer(9);

	/**
	 * Convert a time value, in microseconds, to seconds.
	 * @param microseconds a time value in microseconds
	 * @return the time value in seconds
	 */
	public static int toSeconds(long microseconds) {
		// Truncates toward zero; -1,500,000 gives -1.
		return (int) (microseconds / 1000000L);
	}

	/**
	 * Convert a time value into a timecode String, format HH:MM:SS,
	 * counting 1,000,000,000 units per second. A negative value gets a
	 * leading "-". It always returns a new String value.
	 * @param nanoseconds the time value in nanoseconds
	 * @return a timecode in format 00:00:00
	 */
	public static String formatTimecode(long nanoseconds)
	{
		StringBuffer sb = new StringBuffer();
		boolean negative = nanoseconds < 0;
		// For example, 3,723,000,000,000 units is 3723 seconds, giving "01:02:03". Hours above 99
		// print more digits.
		nanoseconds = Math.abs(nanoseconds) / 1000000000L;

		long hours = nanoseconds / 3600L;
		long minutes = (nanoseconds % 3600L) / 60L;
		long seconds = nanoseconds % 60L;

		if (negative) sb.append("-");
		if (hours < 10L) sb.append('0');
		sb.append(hours);
		sb.append(':');
		if (minutes < 10L) sb.append('0');
		sb.append(minutes);
		sb.append(':');
		if (seconds < 10L) sb.append('0');
		sb.append(seconds);

		return sb.toString();

	}

}
