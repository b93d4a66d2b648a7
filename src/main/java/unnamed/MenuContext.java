package unnamed;

/**
 * The host handed to the menu screens that show controls.
 */
public interface MenuContext extends MenuHost {
}
