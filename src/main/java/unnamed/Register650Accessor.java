/*
 * Static read and write of general-purpose register 650 through the Blu-ray RegisterAccess
 * singleton.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class Register650Accessor
{
	public static void setRegister650(int value)
	{
		RegisterAccess.getInstance().setGPR(650, value);
	}

	public static int getRegister650()
	{
		return RegisterAccess.getInstance().getGPR(650);
	}
}
