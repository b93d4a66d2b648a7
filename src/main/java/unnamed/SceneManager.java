/*
 * Static owner of the HAVi scene, its single VideoCanvas, the Graphics2D used for drawing, and key
 * dispatch. init must run before show, and show creates the graphics context that text metrics,
 * drawImage, clearArea, draw and renderOverlay paint through. Key events enter through a
 * KeyHandler attached to the canvas, and dispatchKey fans them out to the listeners added with
 * addKeyListener. release disposes the graphics and the scene, but leaves the listener list and
 * the canvas field in place.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.dvb.ui.DVBBufferedImage;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;

public class SceneManager {
    private static HScene scene;
    /**
     * Null until show runs and again after release, so draw checks it while the metric and drawing
     * helpers assume it is set.
     */
    private static Graphics2D graphics;
    private static KeyHandler keyHandler;
    private static Component canvas;
    private static Drawable overlay;
    /**
     * Created in init, so addKeyListener and removeKeyListener need init to have run first.
     */
    private static ArrayList keyListeners;

    /**
     * Fully transparent black, so the scene and canvas show the video behind them wherever nothing
     * is drawn.
     */
    private final static Color background = new Color(0, 0, 0, 0);

    public static void init(MessageQueue queue) {
        scene = createScene();
        canvas = createCanvas(queue);
        keyHandler = new KeyHandler(queue);
        keyListeners = new ArrayList();

        ((Container)scene).add(canvas);
        // The canvas covers the whole 1920x1080 scene so that it receives key events and all
        // drawing.
        canvas.setBounds(0, 0, 1920, 1080);
        canvas.addKeyListener(keyHandler);

        // Gives the image loader the same canvas that is used for drawing.
        ImageLoader.setCanvas(canvas);
    }

    public static void release() {
        // A release without an earlier init does nothing.
        if(scene == null) {
            return;
        }

        if(graphics != null) {
            graphics.dispose();
            graphics = null;
        }

        // Detaches the key handler so no further events reach the listeners.
        canvas.removeKeyListener(keyHandler);
        keyHandler = null;

        scene.setVisible(false);
        scene.dispose();
        scene = null;
        overlay = null;
    }

    public static void show() {
        scene.setVisible(true);
        canvas.requestFocus();
        graphics = (Graphics2D)canvas.getGraphics();
        // Src replaces destination pixels, alpha included, instead of blending them, so
        // transparent areas can be drawn directly.
        graphics.setComposite(AlphaComposite.Src);
    }

    public static void addKeyListener(KeyListener listener) {
        // A listener already present is not added again, so it receives each event once.
        if(!keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public static void removeKeyListener(KeyListener listener) {
        keyListeners.remove(listener);
    }

    public static Image createBuffer(int width, int height) {
        Log.write(1, "Creating buffer: " + width + "x" + height);

        return new DVBBufferedImage(width, height);
    }

    /**
     * The image must be a DVBBufferedImage, as createBuffer makes, because of the cast. Null is
     * ignored.
     */
    public static void destroyBuffer(Image image) {
        if(image != null) {
            Log.write(1, "Destroying buffer");
            image.flush();
            ((DVBBufferedImage)image).dispose();
        }
    }

    /**
     * Metrics come from the shared graphics context, so show must have run.
     */
    public static int getStringWidth(Font font, String text) {
        return graphics.getFontMetrics(font).stringWidth(text);
    }

    public static int getFontAscent(Font font) {
        return graphics.getFontMetrics(font).getAscent();
    }

    public static int getFontHeight(Font font) {
        return graphics.getFontMetrics(font).getHeight();
    }

    /**
     * Destination corners come first, then source corners, with no image observer.
     */
    public static void drawImage(Image image, int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3) {
        graphics.drawImage(image, x0, y0, x1, y1, x2, y2, x3, y3, null);
    }

    public static void clearArea(int x, int y, int width, int height) {
        Composite composite = graphics.getComposite();

        // Clear sets the rectangle to fully transparent pixels. The previous composite is put back
        // afterwards, so later drawing keeps using Src.
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, width, height);
        graphics.setComposite(composite);
    }

    public static void sync() {
        Toolkit.getDefaultToolkit().sync();
    }

    private static HScene createScene() {
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        ((Component)scene).setBackground(background);
        return scene;
    }

    public static void sleep(long duration) {
        try {
            Thread.sleep(duration);
        } catch(InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption. The sleep may
            // end early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Replaces the context with a fresh one from the canvas and reapplies Src. graphics must
     * already be set.
     */
    public static void resetGraphics() {
        graphics.dispose();
        graphics = (Graphics2D)canvas.getGraphics();
        graphics.setComposite(AlphaComposite.Src);
    }

    public static void waitForResolution() {
        // Polls at most 100 times with 100 ms pauses, about 10 s in total, and returns silently
        // even if 1920x1080 is never reported.
        for(int i = 0; i < 100; i++) {
            HScreenConfiguration configuration = (HScreenConfiguration)HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().getCurrentConfiguration();
            Dimension resolution = configuration.getPixelResolution();

            if(resolution.width == 1920 && resolution.height == 1080) {
                break;
            }

            sleep(100L);
        }
    }

    private static Component createCanvas(final MessageQueue queue) {
        Component canvas = new VideoCanvas(queue);
        canvas.setBackground(background);
        return canvas;
    }

    static void dispatchKey(KeyEvent event, int type) {
        if(type == KeyEvent.KEY_PRESSED) {
            // The size is read once, so listeners added during dispatch are not called in this
            // pass. Event types other than the three handled here are ignored.
            int size = keyListeners.size();

            for(int i = 0; i < size; i++) {
                ((KeyListener)keyListeners.get(i)).keyPressed(event);
            }
        } else if(type == KeyEvent.KEY_RELEASED) {
            int size = keyListeners.size();

            for(int i = 0; i < size; i++) {
                ((KeyListener)keyListeners.get(i)).keyReleased(event);
            }
        } else if(type == KeyEvent.KEY_TYPED) {
            int size = keyListeners.size();

            for(int i = 0; i < size; i++) {
                ((KeyListener)keyListeners.get(i)).keyTyped(event);
            }
        }
    }

    /** The glyph tree drawn by renderOverlay (the root screen). */
    static void setOverlay(Drawable drawable) {
        overlay = drawable;
    }

    /** Paints the drawable onto the scene now, on the calling thread. */
    static void draw(Drawable drawable) {
        // Skipped before show and after release, when no graphics context exists.
        if(graphics != null) {
            drawable.paint(graphics);
            sync();
        }
    }

    /** Asks the canvas to draw again; its paint posts renderOverlay to the message queue. */
    static void repaint() {
        if(canvas != null) {
            canvas.repaint();
        }
    }

    static void renderOverlay() {
        // Nothing is drawn until setOverlay has supplied a root.
        if(overlay == null) {
            return;
        }

        overlay.paint(graphics);
    }
}
