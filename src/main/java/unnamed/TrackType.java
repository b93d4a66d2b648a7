/*
 * Value type for track categories, identified only by a label string: twelve shared constants are
 * predefined, and the public constructor lets callers create others. Equality, hashing and
 * toString all go through the label, so new TrackType("Score") equals score and works in its place
 * as a map key.
 */
package unnamed;

public class TrackType {
    public static final TrackType normal = new TrackType("Normal");
    public static final TrackType commentary = new TrackType("Commentary");
    public static final TrackType pip = new TrackType("PiP");
    public static final TrackType trivia = new TrackType("Trivia");
    public static final TrackType descriptive = new TrackType("Descriptive");
    public static final TrackType score = new TrackType("Score");
    public static final TrackType noForced = new TrackType("NoForced");
    public static final TrackType noForcedDescriptive = new TrackType("NoForcedDescriptive");
    public static final TrackType PRIMARY = new TrackType("Primary");
    public static final TrackType PRIMARY_ALTERNATE = new TrackType("PrimaryAlternate");
    public static final TrackType SECONDARY = new TrackType("Secondary");
    public static final TrackType SUB_PICTURE = new TrackType("SubPicture");
    private final String label;
    
    public TrackType(final String label) {
        this.label = label;
    }

    /**
     * Labels are compared case-sensitively with String.equals; a null argument fails instanceof,
     * so the result is false.
     */
    public boolean equals(final Object other) {
        return other instanceof TrackType && ((TrackType)other).label.equals(this.label);
    }

    public int hashCode() {
        return this.label.hashCode();
    }

    public String toString() {
        return this.label;
    }
}
