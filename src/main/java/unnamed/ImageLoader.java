package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

/**
 * Loads images from a base directory on the disc and waits for them through a MediaTracker on the
 * scene's canvas.
 */
public class ImageLoader {

	private static File baseDirectory;
	private static MediaTracker tracker;
	private static int nextId;

	public static void setCanvas(Component canvas) {
		tracker = new MediaTracker(canvas);
	}

	public static void setBaseDirectory(File directory) {
		baseDirectory = directory;
	}

	/**
	 * Starts loading the named file of the base directory; waitForImage waits for it.
	 */
	public static Image loadImage(String name) {
		File file = new File(baseDirectory, name);
		Log.write(1, "ImageLoader - loading " + file);
		return Toolkit.getDefaultToolkit().createImage(file.getPath());
	}

	/**
	 * Blocks until the image is loaded or has failed; a failure is logged.
	 */
	public static void waitForImage(Image image) throws InterruptedException {
		int id;
		synchronized (ImageLoader.class) {
			id = nextId++;
		}
		tracker.addImage(image, id);
		tracker.waitForID(id);
		if (tracker.isErrorID(id)) {
			Log.write(2, "ImageLoader - image failed to load: " + image);
		}
		tracker.removeImage(image, id);
	}

	public static void releaseImage(Image image) {
		flushImage(image);
	}

	public static void flushImage(Image image) {
		if (image != null) {
			image.flush();
		}
	}
}
