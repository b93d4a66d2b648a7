/*
 * A priority-1 background task that loads the application's resources and starts its menu. execute
 * calls Dialogs.init only when the application is not yet initialized, and it builds the playlist
 * table before storing the loaded resources and calling startMenu. handleResult reports success,
 * or prints, logs and handles a failure.
 */
package unnamed;

class ResourceLoadTask implements BackgroundTask
{

	private final BaseMenuXlet application;

	ResourceLoadTask(BaseMenuXlet xlet)
	{
		application = xlet;
	}

	@Override
	public Object execute() throws Exception
	{

		application.initResources();

		if (!application.isInitialized())
		{
			Dialogs.init();
		}

		BaseMenuXlet.controllerOf(application).initPlaylistTable();

		BaseMenuXlet.setResources(application, BaseMenuXlet.loaderOf(application).loadResources());

		application.startMenu();

		return null;
	}

	/**
	 * Only statuses FINISHED and FAILED are acted on. FAILED expects a non-null throwable.
	 */
	@Override
	public void handleResult(final int status, Object result, Throwable throwable)
	{
		if (status == FINISHED)
		{
			BaseMenuXlet.onResourcesLoaded(application);
		}
		else if (status == FAILED)
		{
			throwable.printStackTrace();
			Log.write(2, "loadResources", throwable);
			application.handleLoadError();
		}
	}

	@Override
	public int getPriority()
	{
		return 1;
	}

	@Override
	public void cleanup()
	{
	}

}
