package unnamed;

/**
 * An item with a progress indicator, lit while the item is selected.
 */
public interface ProgressButton extends Glyph
{
	Indicator getProgressIndicator();
}
