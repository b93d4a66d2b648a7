// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.tv.xlet.XletContext;

/** Objects bound under "/<org hex>/<app hex>/<name>"; all Xlets run in one VM here, so a lookup hands out the object itself. */
public class IxcRegistry
{
	private static final HashMap bound = new HashMap();
	private static final HashMap owners = new HashMap();

	private static String path(XletContext xc, String name)
	{
		return "/" + xc.getXletProperty("dvb.org.id") + "/" + xc.getXletProperty("dvb.app.id") + "/" + name;
	}

	public static void bind(XletContext xc, String name, Remote obj) throws AlreadyBoundException
	{
		String p = path(xc, name);
		synchronized (bound)
		{
			if (bound.containsKey(p.toLowerCase()))
				throw new AlreadyBoundException(p);
			bound.put(p.toLowerCase(), obj);
			owners.put(p.toLowerCase(), xc);
		}
		System.out.println("[player] ixc bound " + p);
	}

	public static void unbind(XletContext xc, String name) throws NotBoundException
	{
		String p = path(xc, name);
		synchronized (bound)
		{
			if (bound.remove(p.toLowerCase()) == null)
				throw new NotBoundException(p);
			owners.remove(p.toLowerCase());
		}
		System.out.println("[player] ixc unbound " + p);
	}

	/** The player drops what a destroyed Xlet bound. */
	public static void unbindAll(XletContext xc)
	{
		synchronized (bound)
		{
			Iterator i = owners.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry e = (Map.Entry)i.next();
				if (e.getValue() == xc)
				{
					bound.remove(e.getKey());
					i.remove();
				}
			}
		}
	}

	public static Remote lookup(XletContext xc, String path) throws NotBoundException, RemoteException
	{
		Remote r;
		synchronized (bound)
		{
			r = (Remote)bound.get(path.toLowerCase());
		}
		if (r == null)
			throw new NotBoundException(path);
		return r;
	}
}
