/*
 * Cuts one sprite sheet into fifteen loading-animation frames and an empty frame, each published
 * as a static ButtonImage. The constructor loads the sheet from the directory named by the
 * bluray.vfs.root system property plus BDMV/JAR/88888, cuts the frames from that sheet, and then
 * calls the initExtra hook. Because the frames are static, each call to createFrames overwrites
 * the frames from the previous call. awaitImage blocks until the sheet is ready, and releaseImage
 * frees it.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class LoadingAnimation
{
	protected Image sheet;

	public static ButtonImage emptyFrame;

	public static ButtonImage loadFrame00;
	public static ButtonImage loadFrame01;
	public static ButtonImage loadFrame02;
	public static ButtonImage loadFrame03;
	public static ButtonImage loadFrame04;
	public static ButtonImage loadFrame05;
	public static ButtonImage loadFrame06;
	public static ButtonImage loadFrame07;
	public static ButtonImage loadFrame08;
	public static ButtonImage loadFrame09;
	public static ButtonImage loadFrame10;
	public static ButtonImage loadFrame11;
	public static ButtonImage loadFrame12;
	public static ButtonImage loadFrame13;
	public static ButtonImage loadFrame14;


	/**
	 * Built once when the class loads. If the property is unset, StringBuffer.append writes the
	 * text "null" at the start of the path.
	 */
	protected static final File jarDirectory = new File(
			new StringBuffer()
				.append(System.getProperty("bluray.vfs.root"))
				.append(File.separator)
				.append("BDMV")
				.append(File.separator)
				.append("JAR")
				.append(File.separator)
				.append("88888")
				.toString());

	/**
	 * Constructor for the LoadingAnimation object.
	 */
	public LoadingAnimation()
	{
		// The order matters: createFrames reads sheet, so loadImage must run first, and initExtra
		// runs last so that it sees the finished frames.
		loadImage();
		createFrames();
		initExtra();
	}

	/**
	 * Waits until the sprite sheet is loaded.
	 */
	public void awaitImage() throws InterruptedException
	{
			ImageLoader.waitForImage(sheet);
	}

	/**
	 * Releases the sprite sheet.
	 */
	public void releaseImage()
	{
		ImageLoader.releaseImage(sheet);
	}

	/**
	 * Read the asset from the BD_ROM filesystem.
	 */
	protected void loadImage()
	{
		ImageLoader.setBaseDirectory(jarDirectory);
		sheet = ImageLoader.loadImage("LoadingComposite1.png");
	}

	/**
	 * Create each frame as a ButtonImage object.
	 */
	protected void createFrames()
	{
		emptyFrame = new ButtonImage(sheet, "empty", 0, 0, 0, 0);

		// Every frame is 200 by 88. The first two numbers step by 200 across and by 88 down, so
		// the regions tile five columns by three rows. The numbering does not follow row order:
		// frame 05 is at (600, 176) and frame 09 is at (0, 88).
		loadFrame00 = new ButtonImage(sheet, "BD_J_load_00", 0, 0, 200, 88);
		loadFrame01 = new ButtonImage(sheet, "BD_J_load_01", 200, 0, 200, 88);
		loadFrame02 = new ButtonImage(sheet, "BD_J_load_02", 400, 0, 200, 88);
		loadFrame03 = new ButtonImage(sheet, "BD_J_load_03", 600, 0, 200, 88);
		loadFrame04 = new ButtonImage(sheet, "BD_J_load_04", 800, 0, 200, 88);
		loadFrame05 = new ButtonImage(sheet, "BD_J_load_05", 600, 176, 200, 88);
		loadFrame06 = new ButtonImage(sheet, "BD_J_load_06", 0, 176, 200, 88);
		loadFrame07 = new ButtonImage(sheet, "BD_J_load_07", 200, 176, 200, 88);
		loadFrame08 = new ButtonImage(sheet, "BD_J_load_08", 400, 176, 200, 88);
		loadFrame09 = new ButtonImage(sheet, "BD_J_load_09", 0, 88, 200, 88);
		loadFrame10 = new ButtonImage(sheet, "BD_J_load_10", 200, 88, 200, 88);
		loadFrame11 = new ButtonImage(sheet, "BD_J_load_11", 400, 88, 200, 88);
		loadFrame12 = new ButtonImage(sheet, "BD_J_load_12", 600, 88, 200, 88);
		loadFrame13 = new ButtonImage(sheet, "BD_J_load_13", 800, 88, 200, 88);
		loadFrame14 = new ButtonImage(sheet, "BD_J_load_14", 800, 176, 200, 88);
	}

	/**
	 * This is a hook method for subclasses to initialize their data properties.
	 */
	protected void initExtra()
	{
	}
}
