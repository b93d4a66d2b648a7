package unnamed;

/**
 * The role of a subtitle stream: an ordinary stream (STANDARD), a stream of forced subtitles only
 * (PRIMARY), a narrative stream shown with the audio (SECONDARY) or an overlay on a
 * picture-in-picture track (OVERLAY).
 */
public class Placement
{
	public static final Placement PRIMARY = new Placement("Primary");
	public static final Placement SECONDARY = new Placement("Secondary");
	public static final Placement OVERLAY = new Placement("Overlay");
	public static final Placement STANDARD = new Placement("Standard");

	private final String label;

	private Placement(String label)
	{
		this.label = label;
	}

	public String toString()
	{
		return label;
	}
}
