// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

/** Every Xlet of the disc shares the player's one title context. */
public class TitleContexts extends ServiceContextFactory
{
	public ServiceContext getServiceContext(XletContext ctx)
	{
		return Player.titleContext;
	}
}
