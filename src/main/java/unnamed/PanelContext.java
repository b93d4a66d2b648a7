package unnamed;

/**
 * Gives a layout its screen by id and the root screen that makes the named effects.
 */
public interface PanelContext
{
	Screen getHandler(int id);

	RootScreen getRoot();
}
