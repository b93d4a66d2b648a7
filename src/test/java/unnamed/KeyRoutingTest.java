/*
 * Unit tests that call keyPressed and keyReleased directly on a scene that is never started, with
 * anonymous Menu, MenuItem and NavigationMenu subclasses that log what they receive into the
 * shared handled list. The assertions then compare that list, or the events' consumed flags,
 * against the expected routing. The busy field feeds the scene's overridden isBusy, so a test can
 * make the scene busy between two presses. JUnit builds a new instance for each test method, so
 * each test starts with its own scene and an empty log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import title.SpeedRacerXletUHD01;

/**
 * Key routing: the scene hands a key to the focused menu first and to the playing item's key
 * handler only if the menu left it unconsumed; the items' pop-up key (461) and Up paths. Unit
 * level, on a scene that is not started.
 */
public class KeyRoutingTest {

	/**
	 * Read by the overridden isBusy; the second test sets it around a single pop-up key press.
	 */
	private boolean busy;
	private final BaseMenuXlet scene = new SpeedRacerXletUHD01() {
		public boolean isBusy() {
			return busy;
		}
	};
	/**
	 * Holds, in order, every call the logging handlers see, so one list assertion checks both
	 * which handler got a key and the order.
	 */
	private final List handled = new ArrayList();

	@Test
	public void theFocusNodeSeesAKeyFirstAndTheHandlerOnlyWhatItLeaves() {
		// A one-element array lets the anonymous Menu's choose hand its index back to the test.
		final int[] chosen = {-1};
		scene.focusNode = new Menu() {
			public int getButtonCount() {
				return 3;
			}

			protected void choose(int index) {
				chosen[0] = index;
			}
		};
		scene.keyHandler = new MenuItem() {
			public void onKeyPressed(KeyEvent e) {
				handled.add("pressed " + e.getKeyCode());
			}

			public void onKeyReleased(KeyEvent e) {
				handled.add("released " + e.getKeyCode());
			}
		};
		// Right moves the selection from 0 to 1, and Enter then chooses button 1; the menu takes
		// both, so nothing reaches the key handler.
		scene.keyPressed(key(KeyEvent.VK_RIGHT));
		scene.keyPressed(key(KeyEvent.VK_ENTER));
		assertEquals(1, scene.focusNode.getSelection());
		assertEquals("Enter chose the focused button", 1, chosen[0]);
		assertEquals("the menu consumed both", new ArrayList(), handled);
		// The menu leaves these for the handler, as the assertion below shows: pressed 461, then
		// the release of Right (39), then Left (37), which goes to the handler directly because no
		// menu has focus.
		scene.keyPressed(key(461));
		scene.keyReleased(key(KeyEvent.VK_RIGHT));
		scene.focusNode = null;
		scene.keyPressed(key(KeyEvent.VK_LEFT));
		assertEquals(Arrays.asList(new String[] {"pressed 461", "released 39", "pressed 37"}), handled);
	}

	@Test
	public void popupKeyAndUpOpenThePopupOnlyWithNoMenuAndAReadyScene() {
		NavigationMenu navigation = new NavigationMenu(scene, TrackTable.playlists[0]) {
			public void showPopupMenu() {
				handled.add("popup");
			}
		};
		scene.keyHandler = navigation;
		// The pop-up key and Up each call showPopupMenu; Enter does not, so the log holds exactly
		// two entries.
		scene.keyPressed(key(461));
		scene.keyPressed(key(KeyEvent.VK_UP));
		scene.keyPressed(key(KeyEvent.VK_ENTER));
		assertEquals(Arrays.asList(new String[] {"popup", "popup"}), handled);
		busy = true;
		scene.keyPressed(key(461));
		busy = false;
		// Both the active and the focus node are set, so the next pop-up key press meets an open
		// menu.
		scene.activeNode = scene.focusNode = new Menu() {
			public int getButtonCount() {
				return 0;
			}

			protected void choose(int index) {
			}
		};
		scene.keyPressed(key(461));
		assertEquals("not while busy nor over a menu", 2, handled.size());

		// during an extra the pop-up key goes back to the menu (the controller's returnToMenu)
		scene.activeNode = scene.focusNode = null;
		((MenuScene) scene).player = (PlaylistControl) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PlaylistControl.class},
				new InvocationHandler() {
					// Logs each PlaylistControl method called on the player and returns null,
					// which is enough for void methods.
					public Object invoke(Object proxy, Method method, Object[] args) {
						handled.add(method.getName());
						return null;
					}
				});
		// Cleared so that only the MenuKeyListener's calls on the player are counted.
		handled.clear();
		scene.keyHandler = new MenuKeyListener(scene, TrackTable.playlists[0]);
		KeyEvent popup = key(461);
		scene.keyPressed(popup);
		KeyEvent up = key(KeyEvent.VK_UP);
		scene.keyPressed(up);
		assertTrue(popup.isConsumed());
		assertFalse("other keys are left alone", up.isConsumed());
		assertEquals(Arrays.asList(new String[] {"returnToMenu"}), handled);
	}

	/**
	 * A KeyEvent needs a non-null source component; the same pressed-type event is passed to
	 * keyReleased as well.
	 */
	private static KeyEvent key(int code) {
		return new KeyEvent(new Component() {
		}, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}
}
