package unnamed;

/**
 * The look of a menu's buttons, handed to the menu with its layout.
 */
public class Style
{
}
