/*
 * Base for screen registries that map boxed integer ids to Screen objects; subclasses fill
 * handlers, set root, and define start and stop.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractHandlerSet implements PanelContext
{
	protected HashMap handlers;
	protected RootScreen root;
	
	public AbstractHandlerSet(MenuHost menu)
	{
		handlers = new HashMap();
	}
	
	public RootScreen getRoot()
	{
	   return root;
	}
	
	public Screen getHandler(int id)
	{
		// Returns null when no handler was registered under id.
		return (Screen) handlers.get(new Integer(id));
	}
	
	public abstract void stop();
	public abstract void start() throws InterruptedException;
}
