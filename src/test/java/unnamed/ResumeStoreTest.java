package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The stored resume position: its states, and what a new store on the same folder reads back. */
public class ResumeStoreTest {

	@Test
	public void storedPositionIsOfferedOnceAndSurvivesANewStoreUntilReset() {
		File folder = new File(System.getProperty("java.io.tmpdir"), "resume-store-" + System.nanoTime());
		folder.mkdirs();

		// no stored position
		PlaybackTimeStore store = new PlaybackTimeStore(folder);
		assertFalse(store.isActive());
		assertEquals(0, store.getPlaylist());
		assertEquals(0, store.getTime());
		store.markUsed();
		assertFalse("nothing to offer stays idle", new PlaybackTimeStore(folder).isActive());

		// stored in microseconds, read back in milliseconds, also by a new store
		store.update(PlaybackTimeStore.ACTIVE_VALUE, 10, 15500000L);
		PlaybackTimeStore again = new PlaybackTimeStore(folder);
		assertTrue(again.isActive());
		assertEquals(10, again.getPlaylist());
		assertEquals(15500, again.getTime());

		// offered once: no longer active, the position stays
		again.markUsed();
		PlaybackTimeStore used = new PlaybackTimeStore(folder);
		assertFalse(used.isActive());
		assertEquals(10, used.getPlaylist());
		assertEquals(15500, used.getTime());

		used.reset();
		PlaybackTimeStore cleared = new PlaybackTimeStore(folder);
		assertFalse(cleared.isActive());
		assertEquals(0, cleared.getPlaylist());
		assertEquals(0, cleared.getTime());
	}
}
