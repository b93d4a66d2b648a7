package unnamed;

import framework.title.TitleChangeHandler;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;

/**
 * A TitleChangeHandler for the title tests: bound in the IXC registry under the menu application's
 * path (/7fff0001/4000/<name>), it records each report ("started 1", "destroyed 0") and the Xlet
 * class that sent it, and hands it on to the handler it replaced, if any. Also the small XletContext
 * the tests drive Xlets with.
 */
public class TitleChangeRecorder implements TitleChangeHandler {

	private final List reports = new ArrayList();
	private final List senders = new ArrayList();
	private final TitleChangeHandler next;
	private final String name;

	/** Binds a recorder under the name, in place of the handler bound there now (if any). */
	public static TitleChangeRecorder bind(String name) throws Exception {
		TitleChangeHandler old = null;
		XletContext menuApp = context("4000", null);
		try {
			old = (TitleChangeHandler) IxcRegistry.lookup(menuApp, "/7fff0001/4000/" + name);
			IxcRegistry.unbind(menuApp, name);
		} catch (java.rmi.NotBoundException e) {
			// nothing bound yet
		}
		TitleChangeRecorder recorder = new TitleChangeRecorder(name, old);
		IxcRegistry.bind(menuApp, name, recorder);
		return recorder;
	}

	private TitleChangeRecorder(String name, TitleChangeHandler next) {
		this.name = name;
		this.next = next;
	}

	public void unbind() throws Exception {
		IxcRegistry.unbind(context("4000", null), name);
	}

	public void titleStarted(int titleNumber) throws RemoteException {
		record("started " + titleNumber);
		if (next != null) {
			next.titleStarted(titleNumber);
		}
	}

	public void titleDestroyed(int titleNumber) throws RemoteException {
		record("destroyed " + titleNumber);
		if (next != null) {
			next.titleDestroyed(titleNumber);
		}
	}

	private synchronized void record(String report) {
		reports.add(report);
		// IXC hands out the object itself, so the sender's startXlet or destroyXlet is on this thread's stack.
		StackTraceElement[] stack = new Throwable().getStackTrace();
		for (int i = 0; i < stack.length; i++) {
			if (stack[i].getMethodName().equals("startXlet") || stack[i].getMethodName().equals("destroyXlet")) {
				senders.add(stack[i].getClassName());
				return;
			}
		}
		senders.add(null);
	}

	public synchronized List reports() {
		return new ArrayList(reports);
	}

	/** The class of the Xlet that sent each report, in the order of reports(). */
	public synchronized List senders() {
		return new ArrayList(senders);
	}

	/** An XletContext of org 7fff0001 with the app id given and the Xlet arguments (may be null). */
	public static XletContext context(final String appId, final String[] args) {
		return new XletContext() {
			public void notifyDestroyed() {
			}

			public void notifyPaused() {
			}

			public void resumeRequest() {
			}

			public Object getXletProperty(String key) {
				if ("dvb.org.id".equals(key)) {
					return "7fff0001";
				}
				if ("dvb.app.id".equals(key)) {
					return appId;
				}
				if (ARGS.equals(key)) {
					return args;
				}
				return null;
			}
		};
	}
}
