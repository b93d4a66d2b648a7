/*
 * Sequence subtype whose second constructor takes a single x, y and depth. Each is expanded to
 * images.length entries with Sequence.expand before it delegates to the array constructor.
 */
package unnamed;

public class PlaylistRange extends Sequence {
    public PlaylistRange(GlyphContainer parent, ButtonImage images[], int x[], int y[], int depth[], int size) {
        super(parent, images, x, y, depth, size);
    }

    public PlaylistRange(GlyphContainer parent, ButtonImage images[], int x, int y, int depth, int size) {
        this(parent, images, Sequence.expand(x, images.length), Sequence.expand(y, images.length), Sequence.expand(depth, images.length), size);
    }
}
