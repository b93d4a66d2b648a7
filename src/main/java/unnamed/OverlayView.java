/*
 * Marker interface joining Element and Indicator; it adds no members.
 */
package unnamed;

public interface OverlayView extends Element, Indicator
{

}
