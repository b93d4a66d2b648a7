package unnamed;

/**
 * A glyph with states: 0 normal, 1 focused, 2 selected.
 */
public interface Indicator extends Glyph
{
	void setState(int state);

	int getState();
}
