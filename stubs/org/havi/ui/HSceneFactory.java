// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

public class HSceneFactory
{
	private static final HSceneFactory instance = new HSceneFactory();

	private HScene scene;

	private HSceneFactory()
	{
	}

	public static HSceneFactory getInstance()
	{
		return instance;
	}

	/** The one full-screen scene; a new one after the last was disposed. */
	public synchronized HScene getDefaultHScene()
	{
		if (scene == null || scene.isDisposed())
			scene = new HScene();
		return scene;
	}

	/** The live scene, or null (for the player program). */
	public synchronized HScene getCurrentScene()
	{
		return scene == null || scene.isDisposed() ? null : scene;
	}
}
