package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The two title-bound Xlets, driven with a small XletContext and a recording TitleChangeHandler in
 * the IXC registry (no player runs): what each reports when its title starts and when it is destroyed.
 */
public class TitleBoundXletTest {

	private TitleChangeRecorder handler;

	@Before
	public void bindHandler() throws Exception {
		handler = TitleChangeRecorder.bind("TitleChangeHandler");
		RegisterAccess.getInstance().setPSR(4, 1);
		Register650Accessor.setRegister650(1);
	}

	@After
	public void unbindHandler() throws Exception {
		handler.unbind();
		RegisterAccess.getInstance().setPSR(4, 0);
		Register650Accessor.setRegister650(0);
	}

	/** The com version, whose subclass may deny the destroy report while nothing changed. */
	private static class GuardedXlet extends com.lormevio.bluray.title.TitleBoundXlet {
		protected boolean isDestroyAllowed() {
			return false;
		}
	}

	@Test
	public void comXletReportsStartAndDestroyByItsPolicy() throws Exception {
		// No menu application in the apps database: the start is reported to the handler.
		com.lormevio.bluray.title.TitleBoundXlet always = new com.lormevio.bluray.title.TitleBoundXlet();
		always.initXlet(TitleChangeRecorder.context("4002", new String[] {"4000"}));
		always.startXlet();
		// The base class always reports the end, even while its title is still current.
		always.destroyXlet(true);
		assertEquals(Arrays.asList(new String[] {"started 1", "destroyed 1"}), handler.reports());

		GuardedXlet guarded = new GuardedXlet();
		guarded.initXlet(TitleChangeRecorder.context("4002", null));
		guarded.startXlet();
		guarded.destroyXlet(true); // title and GPR 650 unchanged: no report
		Register650Accessor.setRegister650(3);
		guarded.destroyXlet(true); // GPR 650 names another title
		Register650Accessor.setRegister650(1);
		RegisterAccess.getInstance().setPSR(4, 2);
		guarded.destroyXlet(true); // the player changed title
		assertEquals(Arrays.asList(new String[] {"started 1", "destroyed 1", "started 1", "destroyed 1", "destroyed 1"}), handler.reports());
	}

	@Test
	public void frameworkXletReportsToTheNamedHandlerAndOnlyAfterATitleChange() throws Exception {
		TitleChangeRecorder named = TitleChangeRecorder.bind("OtherHandler");
		try {
			framework.title.TitleBoundXlet xlet = new framework.title.TitleBoundXlet();
			xlet.initXlet(TitleChangeRecorder.context("4003", new String[] {"4000", "OtherHandler"}));
			xlet.startXlet();
			xlet.destroyXlet(true); // its title is still current: no report
			RegisterAccess.getInstance().setPSR(4, 2);
			xlet.destroyXlet(true);
			assertEquals(Arrays.asList(new String[] {"started 1", "destroyed 1"}), named.reports());
			assertEquals("the default handler hears nothing", 0, handler.reports().size());
		} finally {
			named.unbind();
		}
	}
}
