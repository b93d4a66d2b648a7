// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.dvb.application.AppProxy;
import org.dvb.io.ixc.IxcRegistry;

/** One Xlet of the disc with its context: loaded, initialised and started on the player's navigation thread. */
class App implements XletContext, AppProxy
{
	/** The title the Xlet is bound to, -1 for an application that runs across titles. */
	final int title;
	final int org;
	final int app;
	final String className;
	private final String[] args;
	private Xlet xlet;
	private volatile int state = NOT_LOADED;

	App(int title, int org, int app, String className, String[] args)
	{
		this.title = title;
		this.org = org;
		this.app = app;
		this.className = className;
		this.args = args;
	}

	public Object getXletProperty(String key)
	{
		if (key.equals("dvb.org.id"))
			return Integer.toHexString(org);
		if (key.equals("dvb.app.id"))
			return Integer.toHexString(app);
		if (key.equals(ARGS))
			return args.clone();
		return null;
	}

	public void notifyDestroyed()
	{
		state = DESTROYED;
		xlet = null;
		IxcRegistry.unbindAll(this);
		Player.log("xlet " + className + " destroyed itself");
	}

	public int getState()
	{
		return state;
	}

	/** Loads (if not loaded), initialises and starts the Xlet, on the navigation thread. */
	public void start()
	{
		Player.submit(new Runnable()
		{
			public void run()
			{
				launch();
			}
		});
	}

	void launch()
	{
		if (state == STARTED)
			return;
		try
		{
			if (xlet == null)
			{
				xlet = (Xlet)Class.forName(className, true, App.class.getClassLoader()).newInstance();
				xlet.initXlet(this);
				Player.log("xlet " + className + " initialised (org " + getXletProperty("dvb.org.id") + ", app " + getXletProperty("dvb.app.id") + ")");
			}
			xlet.startXlet();
			state = STARTED;
			Player.log("xlet " + className + " started");
		}
		catch (Throwable t)
		{
			Player.log("xlet " + className + " failed to start: " + t);
			t.printStackTrace(System.out);
			xlet = null;
			state = NOT_LOADED;
		}
	}

	void destroy(boolean unconditional)
	{
		if (xlet == null)
			return;
		try
		{
			xlet.destroyXlet(unconditional);
		}
		catch (Throwable t)
		{
			Player.log("xlet " + className + " destroyXlet: " + t);
		}
		xlet = null;
		state = DESTROYED;
		IxcRegistry.unbindAll(this);
		Player.log("xlet " + className + " destroyed");
	}
}
