package unnamed;

/** Utility class providing some convenient array operations. */
public class ArrayUtils {
	/** Returns an array of length 'length' containing integers ranging
	 *  from the specified start/end values, stepped using integer division. */
	public static int[] linearSpread(int start, int end, int length) {
		// length must be at least 2. With length 1 the single slot ends up as end. For example,
		// linearSpread(0, 10, 4) gives {0, 3, 6, 10}.
		int result[] = new int[length];
		result[0] = start;
		for (int i = 1; i < length - 1; i++)
			result[i] = result[i - 1] + (end - result[i - 1]) / (length - i);
		result[length - 1] = end;
		return result;
	}
	
	/** Constructs a title-indexed array with the specified default values. */
	public static int[] filledIntArray(int defaultValue) {
		// The length is taken from the title count at the moment of the call.
		int result[] = new int[WBController.getTitleCount()];
		for (int i = 0; i < result.length; i++)
			result[i] = defaultValue;
		return result;
	}
	
	/** Constructs a title-indexed layout array filled with the specified default value. */
	public static MenuLayout[] filledLayoutArray(MenuLayout defaultValue) {
		MenuLayout result[] = new MenuLayout[WBController.getTitleCount()];
		// Every slot holds the same reference, not a copy.
		for (int i = 0; i < result.length; i++)
			result[i] = defaultValue;
		return result;
	}
}
