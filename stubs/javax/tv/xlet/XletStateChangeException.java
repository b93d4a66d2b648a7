// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.xlet;

public class XletStateChangeException extends Exception
{
}
