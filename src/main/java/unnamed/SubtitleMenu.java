package unnamed;

/**
 * A menu that shows the subtitle streams; it refreshes when the stream changes.
 */
public interface SubtitleMenu {
    void onActivate();
}
