// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public interface Controller extends Clock, Duration
{
	int Unrealized = 100;
	int Prefetched = 500;
	int Started = 600;

	int getState();

	void prefetch();

	void close();

	Control getControl(String forName);

	void addControllerListener(ControllerListener listener);

	void removeControllerListener(ControllerListener listener);
}
