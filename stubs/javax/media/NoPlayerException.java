// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public class NoPlayerException extends Exception
{
	public NoPlayerException(String reason)
	{
		super(reason);
	}
}
