package unnamed;

/**
 * A screen item that is an episode button; layouts with one place their items in columns.
 */
public interface EpisodeButton extends Glyph {
}
