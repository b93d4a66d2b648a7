// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.bluray.system;

/** The player's 4096 general purpose registers and its player status registers. */
public class RegisterAccess
{
	private static final RegisterAccess instance = new RegisterAccess();

	private final int[] gpr = new int[4096];
	private final int[] psr = new int[128];

	protected RegisterAccess()
	{
	}

	public static RegisterAccess getInstance()
	{
		return instance;
	}

	public synchronized int getGPR(int num)
	{
		return gpr[num];
	}

	public synchronized void setGPR(int num, int value)
	{
		gpr[num] = value;
	}

	public synchronized int getPSR(int num)
	{
		return psr[num];
	}

	public synchronized void setPSR(int num, int value)
	{
		psr[num] = value;
	}
}
