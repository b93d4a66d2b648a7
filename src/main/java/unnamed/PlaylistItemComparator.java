/*
 * Orders MenuItem objects by ascending getNumber, subtracting the two numbers.
 */
package unnamed;

import java.util.Comparator;

final class PlaylistItemComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		MenuItem item1 = (MenuItem) o1;
		MenuItem item2 = (MenuItem) o2;
		return item1.getNumber() - item2.getNumber();
	}
}
