// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.xlet;

public interface Xlet
{
	void initXlet(XletContext ctx) throws XletStateChangeException;

	void startXlet() throws XletStateChangeException;

	void pauseXlet();

	void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
