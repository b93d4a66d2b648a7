// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

public abstract class ServiceContextFactory
{
	private static ServiceContextFactory instance = new standin.TitleContexts();

	protected ServiceContextFactory()
	{
	}

	public static ServiceContextFactory getInstance()
	{
		return instance;
	}

	public abstract ServiceContext getServiceContext(XletContext ctx) throws SecurityException, ServiceContextException;
}
