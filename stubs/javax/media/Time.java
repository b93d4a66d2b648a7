// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class Time
{
	public static final long ONE_SECOND = 1000000000L;

	protected long nanoseconds;

	public Time(long nanoseconds)
	{
		this.nanoseconds = nanoseconds;
	}

	public Time(double seconds)
	{
		this.nanoseconds = (long)(seconds * ONE_SECOND);
	}

	public long getNanoseconds()
	{
		return nanoseconds;
	}
}
