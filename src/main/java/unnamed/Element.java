package unnamed;

/**
 * A glyph that a screen registers under a name.
 */
public interface Element extends Glyph
{
}
