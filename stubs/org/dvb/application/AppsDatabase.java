// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.dvb.application;

/** The applications that the disc's title list names (BDMV/JAR/titles.txt). */
public class AppsDatabase
{
	private static final AppsDatabase instance = new AppsDatabase();

	protected AppsDatabase()
	{
	}

	public static AppsDatabase getAppsDatabase()
	{
		return instance;
	}

	public AppProxy getAppProxy(AppID key)
	{
		return standin.Player.getApp(key.getOID(), key.getAID());
	}
}
