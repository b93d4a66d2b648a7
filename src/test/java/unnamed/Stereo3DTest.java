package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;

/**
 * On a 3D-capable player the menu's graphics offset, the two-plane video mode and the offset
 * sequence of the playing playlist are set; on a 2D player each step is skipped. The application
 * reads the player's 3D capability once, when Stereo3DSupport loads, as it does on a player that
 * starts a new VM for each disc; so each player kind runs the README's headless start command in a
 * VM of its own, and the test reads the player's and the application's log.
 */
public class Stereo3DTest {

	/** Runs the disc headless until the main menu's playlist started after the menu showed; returns the log. */
	private static String runPlayer(boolean s3d) throws Exception {
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		File storage = new File(System.getProperty("java.io.tmpdir"), "disc-test-" + System.nanoTime());
		ProcessBuilder pb = s3d
				? new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-cp", cp, "standin.Player", "--3d", "--storage", storage.getPath(), "disc")
				: new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=true", "-cp", cp, "standin.Player", "--storage", storage.getPath(), "disc");
		Process player = pb.redirectErrorStream(true).start();
		OutputStream keys = player.getOutputStream();
		keys.write("wait 120000\n".getBytes());
		keys.flush();
		StringBuffer log = new StringBuffer();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(player.getInputStream()));
			boolean menu = false;
			String line;
			while ((line = out.readLine()) != null) {
				log.append(line).append('\n');
				menu |= line.indexOf("showMainMenu") >= 0;
				if (menu && line.indexOf("setSequenceId") >= 0) {
					break;
				}
			}
		} finally {
			player.destroy();
		}
		return log.toString();
	}

	@Test(timeout = 180000)
	public void threeDPlayerGetsOffsetTwoPlanesAndSequenceAndTwoDPlayerSkipsThem() throws Exception {
		String log = runPlayer(true);
		assertTrue(log, log.indexOf("[player] graphics offset 0") >= 0);
		assertTrue(log, log.indexOf("[player] video configuration TWO_PLANES") >= 0);
		assertTrue(log, log.indexOf("[player] graphics offset sequence 0") >= 0);
		assertTrue("the sequence change was signalled to the waiting application", log.indexOf("Offset sequence changed") >= 0);
		assertFalse(log, log.indexOf("NOOP") >= 0);

		log = runPlayer(false);
		assertTrue(log, log.indexOf("setMenu3DOffset NOOP") >= 0);
		assertTrue(log, log.indexOf("switchS3DVideoMode NOOP") >= 0);
		assertTrue(log, log.indexOf("setSequenceId NOOP") >= 0);
		assertFalse(log, log.indexOf("[player] graphics offset") >= 0);
		assertFalse(log, log.indexOf("[player] video configuration") >= 0);
	}
}
