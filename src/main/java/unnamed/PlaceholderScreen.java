/*
 * Sequence subclass with no members of its own, so it behaves exactly as Sequence.
 */
package unnamed;

public class PlaceholderScreen extends Sequence
{
}
