package com.lormevio.bluray.title;

import framework.title.TitleChangeHandler;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;
import org.dvb.io.ixc.IxcRegistry;

import unnamed.Navigation;
import unnamed.Register650Accessor;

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
	
	/** Cached proxy of the application identified by the org and app IDs. */
	private AppProxy proxy;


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
		// Builds "/<org id>/<app id>/TitleChangeHandler". With both defaults this is
		// "/7FFF0001/4000/TitleChangeHandler". context must be assigned first, since both getters
		// read it.
		handlerPath = new StringBuffer()
				.append('/')
				.append(getOrgId())
				.append('/')
				.append(getAppId())
				.append("/TitleChangeHandler")
				.toString();
	}


	/**
	 * Records the current title. If the application proxy exists and is not
	 * started, it is started; otherwise the TitleChangeHandler is notified
	 * that the title has started.
	 * @throws XletStateChangeException
	 *             If this Xlet could not be started
	 */
	public void startXlet() throws XletStateChangeException {
		try {
			titleNumber = Navigation.getCurrentTitle();
			AppProxy proxy = getAppProxy();
			// The handler is notified only when no proxy is found or the application is already
			// started. On the call that starts the application, titleStarted is not sent.
			if (proxy != null && proxy.getState() != AppProxy.STARTED) {
				proxy.start(); 
			}
			else
			{
				notifyTitleStarted();
			}
		} catch(Exception e) {
			// Every failure, including a non-hex ID, is printed and swallowed, so this method
			// never throws XletStateChangeException.
			e.printStackTrace();
		}
	}


	/**
	 * Notifies the TitleChangeHandler that the title associated with this Xlet
	 * has started.
	 */
	private void notifyTitleStarted() throws NotBoundException, RemoteException {
		TitleChangeHandler proxy = (TitleChangeHandler) IxcRegistry
				.lookup(context, handlerPath);
		if (proxy != null) {
			proxy.titleStarted(titleNumber);
		}
	}

	private AppProxy getAppProxy()
	{
		// A found proxy is kept for the Xlet's lifetime. A null result is not kept, so the
		// database is queried again on the next start.
		if(proxy != null)
			return proxy;
		
		// Both IDs are parsed as hex, so "7FFF0001" gives 2147418113. Values above 7FFFFFFF or
		// non-hex text throw NumberFormatException.
		int oid = Integer.parseInt(getOrgId(), 16);
		int aid = Integer.parseInt(getAppId(), 16);
		proxy = AppsDatabase
				.getAppsDatabase()
				.getAppProxy(new AppID(oid, aid));
		return proxy;
	}
	
	/**
	 * Pauses this Xlet instance.
	 */
	public void pauseXlet() {
		// nothing to be done here
	}


	/**
	 * Notifies the TitleChangeHandler that the title is being destroyed when
	 * this Xlet instance is destroyed.
	 * 
	 * @param unconditional
	 *            If true, destroy the Xlet unconditionally
	 * @throws XletStateChangeException
	 *             If this Xlet could not be destroyed
	 */
	public void destroyXlet(boolean unconditional)
			throws XletStateChangeException {
		try {
			// The base isDestroyAllowed returns true, so the title comparisons are short-circuited
			// and the handler is always told.
			if(isDestroyAllowed() || titleNumber != Register650Accessor.getRegister650() || titleNumber != Navigation.getCurrentTitle())
			{
				TitleChangeHandler proxy = (TitleChangeHandler) IxcRegistry
						.lookup(context, handlerPath);
				if (proxy != null) {
					proxy.titleDestroyed(titleNumber);
				}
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
			// Missing or empty arguments throw here and fall back to "4000".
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
		String orgId = (String) context.getXletProperty("dvb.org.id");
		if(orgId == null)
		{
			orgId = "7FFF0001";
		}
		return orgId;
	}

	/**
	 * Returning false makes destroyXlet notify only when the register 650 value or the current
	 * title differs from the recorded title.
	 */
	protected boolean isDestroyAllowed() {
		return true;
	}

}
