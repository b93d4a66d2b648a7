// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.media;

public interface Clock
{
	void start();

	void stop();

	void setMediaTime(Time now);

	long getMediaNanoseconds();

	float setRate(float factor);

	float getRate();
}
