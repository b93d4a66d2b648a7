/*
 * Extends ComponentHost with four callbacks that each take a Source.
 */
package unnamed;

public interface MenuHost extends ComponentHost {
    void onAction(Source source);

    void onRelease(Source source);

    boolean accepts(Source source);

    void onCancel(Source source);
}
