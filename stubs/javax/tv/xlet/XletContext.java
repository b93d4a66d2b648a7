// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.xlet;

public interface XletContext
{
	String ARGS = "javax.tv.xlet.args";

	void notifyDestroyed();

	Object getXletProperty(String key);
}
