// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.dvb.application;

public interface AppProxy
{
	int STARTED = 0;
	int DESTROYED = 1;
	int NOT_LOADED = 2;

	int getState();

	void start();
}
