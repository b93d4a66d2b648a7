// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.dvb.application;

public class AppID
{
	private int oid;
	private int aid;

	public AppID(int oid, int aid)
	{
		this.oid = oid;
		this.aid = aid;
	}

	public int getOID()
	{
		return oid;
	}

	public int getAID()
	{
		return aid;
	}
}
