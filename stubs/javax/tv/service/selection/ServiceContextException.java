// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.service.selection;

public class ServiceContextException extends Exception
{
}
