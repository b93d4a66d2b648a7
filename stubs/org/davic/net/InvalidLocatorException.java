// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.davic.net;

public class InvalidLocatorException extends Exception
{
	public InvalidLocatorException(String message)
	{
		super(message);
	}
}
