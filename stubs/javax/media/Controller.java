// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public interface Controller extends Clock, Duration
{
	int Unrealized = 100;
	int Realizing = 200;
	int Realized = 300;
	int Prefetching = 400;
	int Prefetched = 500;
	int Started = 600;

	int getState();

	void realize();

	void prefetch();

	void deallocate();

	void close();

	Control[] getControls();

	Control getControl(String forName);

	void addControllerListener(ControllerListener listener);

	void removeControllerListener(ControllerListener listener);
}
