package framework.title;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.Navigation;

/**
 * A base class for Xlet implementations which wish to be responsible
 * for controlling the Java activities within a given title.
 */
public class TitleBoundXlet implements Xlet {
	
	/** The current Xlet context. */
	private XletContext context;
	
	/** A lookup path to getting to the TitleChangeHandler. **/
	private String handlerPath;
	
	/** The title that will be handled by this Xlet instance. */
	private int titleNumber;


	/**
	 * Places this Xlet instance into the initialized state and constructs a
	 * title lookup path to the matching TitleChangeHandler.
	 * 
	 * @param context
	 *            The context in which this Xlet will run
	 * @throws XletStateChangeException
	 *             If this Xlet could not be initialized
	 */
	public void initXlet(XletContext context) throws XletStateChangeException {
		this.context = context;
		// Builds "/<org id>/<app id>/<handler name>". With no Xlet arguments the last two parts
		// are "4000" and "TitleChangeHandler". context must be assigned first.
		handlerPath = new StringBuffer()
				.append('/')
				.append(getOrgId())
				.append('/')
				.append(getAppId())
				.append('/')
				.append(getHandlerName())
				.toString();
	}


	/**
	 * Records the current title and notifies the TitleChangeHandler that it
	 * has been started.
	 * 
	 * @throws XletStateChangeException
	 *             If this Xlet could not be started
	 */
	public void startXlet() throws XletStateChangeException {
		try {
			// The title is read before the lookup, so destroyXlet compares against it even when
			// the lookup fails.
			titleNumber = Navigation.getCurrentTitle();
			TitleChangeHandler proxy = (TitleChangeHandler) IxcRegistry
					.lookup(context, handlerPath);
			// A null lookup result throws NullPointerException here, which is swallowed like any
			// other failure.
			proxy.titleStarted(titleNumber);
		} catch (Exception e) {
			// nothing to be done here
		}
	}


	/**
	 * Pauses this Xlet instance.
	 */
	public void pauseXlet() {
		// nothing to be done here
	}


	/**
	 * Notifies the TitleChangeHandler that the title is being destroyed once
	 * the current title differs from the title handled by this Xlet instance.
	 * 
	 * @param unconditional
	 *            If true, destroy the Xlet unconditionally
	 * @throws XletStateChangeException
	 *             If this Xlet could not be destroyed
	 */
	public void destroyXlet(boolean unconditional)
			throws XletStateChangeException {
		try {
			// No notification is sent when the Xlet is destroyed while its own title is still
			// current.
			if (titleNumber != Navigation.getCurrentTitle()) {
				TitleChangeHandler proxy = (TitleChangeHandler) IxcRegistry
						.lookup(context, handlerPath);
				proxy.titleDestroyed(titleNumber);
			}
		} catch (Exception e) {
			// we're exiting; nothing to be done here, so exceptions are eaten
		}
	}


	/**
	 * Returns the application ID as a string, obtained from the Xlet arguments
	 * property.
	 * 
	 * @return The application ID
	 */
	private String getAppId() {
		try {
			String[] properties = (String[]) context
					.getXletProperty(XletContext.ARGS);
			return properties[0];
		} catch (Exception e) {
			return "4000";
		}
	}


	/**
	 * Returns the organization ID as a string.
	 * 
	 * @return The organization ID
	 */
	private String getOrgId() {
		return (String) context.getXletProperty("dvb.org.id");
	}


	/**
	 * An optional second Xlet argument overrides the handler name. With fewer than two arguments,
	 * or none, the default name is used.
	 */
	private String getHandlerName() {
		try {
			String[] properties = (String[]) context
					.getXletProperty(XletContext.ARGS);
			if(properties.length <= 1)
				return "TitleChangeHandler";

			return properties[1];
		} catch (Exception e) {
			return "TitleChangeHandler";
		}
	}
}
