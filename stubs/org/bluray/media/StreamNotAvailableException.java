// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.media;

public class StreamNotAvailableException extends Exception
{
	public StreamNotAvailableException(String reason)
	{
		super(reason);
	}
}
