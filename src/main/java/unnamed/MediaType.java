package unnamed;

/**
 * What a playlist node holds: the feature (TERMINAL) or any other playlist (STANDARD).
 */
public class MediaType
{
	public static final MediaType TERMINAL = new MediaType("Terminal");
	public static final MediaType STANDARD = new MediaType("Standard");

	private final String label;

	private MediaType(String label)
	{
		this.label = label;
	}

	public String toString()
	{
		return label;
	}
}
