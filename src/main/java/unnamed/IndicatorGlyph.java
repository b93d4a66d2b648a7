package unnamed;

/**
 * An element that shows its state with one image per state.
 */
public interface IndicatorGlyph extends Element, Indicator
{
}
