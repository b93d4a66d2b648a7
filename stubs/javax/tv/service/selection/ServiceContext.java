// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package javax.tv.service.selection;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;

public interface ServiceContext
{
	void select(Locator[] components) throws InvalidLocatorException, SecurityException;

	ServiceContentHandler[] getServiceContentHandlers() throws SecurityException;
}
