package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The remote object through which title-bound Xlets tell the menu application that their title
 * started or ended. The menu application binds one in the IXC registry as "TitleChangeHandler".
 */
public interface TitleChangeHandler extends Remote {

	public void titleStarted(int titleNumber) throws RemoteException;

	public void titleDestroyed(int titleNumber) throws RemoteException;
}
