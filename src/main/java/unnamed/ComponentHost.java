package unnamed;

/**
 * Something that hosts menu components (screens, timed sources).
 */
public interface ComponentHost {
}
