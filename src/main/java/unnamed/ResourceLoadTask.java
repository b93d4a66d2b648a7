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

		// Steps run in this order; startMenu comes last, after the loaded resources are stored.
		application.initResources();

		if (!application.isInitialized())
		{
			Dialogs.init();
		}

		((WBController) BaseMenuXlet.controllerOf(application)).initPlaylistTable();

		BaseMenuXlet.setResources(application, BaseMenuXlet.loaderOf(application).loadResources());

		( application).startMenu();

		return null;
	}

	/**
	 * Only statuses 1 and 3 are acted on. Status 3 expects a non-null throwable.
	 */
	@Override
	public void handleResult(final int status, Object result, Throwable throwable)
	{
		// 1: finished, 3: failed
		if (status == 1)
		{
			BaseMenuXlet.onResourcesLoaded(application);
		}
		else if (status == 3)
		{
			throwable.printStackTrace();
			Log.write(2, "loadResources", throwable);
			( (BaseMenuXlet) application).handleLoadError();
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
