/*
 * Plain holder that pairs a LayoutMenu button with an int index, with no behaviour of its own.
 */
package unnamed;

public class ButtonSlot {
    public LayoutMenu button;
    public int index;
}
