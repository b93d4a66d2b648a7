package unnamed;

import java.util.Comparator;

/**
 * Orders the playlists found for a language: by title index (the data depth), then by playlist number.
 */
public class LanguageComparator implements Comparator {
	public int compare(Object o1, Object o2) {
		DataNode data1 = ((MenuItem) o1).getData();
		DataNode data2 = ((MenuItem) o2).getData();
		if (data1.getDepth() != data2.getDepth()) {
			return data1.getDepth() - data2.getDepth();
		}
		return data1.getNodeId() - data2.getNodeId();
	}
}
