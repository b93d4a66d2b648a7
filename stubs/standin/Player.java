// Stands in for a Blu-ray player: the player program that runs the disc.
package standin;

import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

import javax.media.NoPlayerException;
import javax.tv.locator.InvalidLocatorException;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.dvb.application.AppProxy;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * A small stand-in for a Blu-ray player. It runs a disc folder (the one that holds BDMV/):
 * reads the title list BDMV/JAR/titles.txt, starts the first title's Xlets, starts applications
 * through the apps database, changes titles, keeps the player registers, plays playlists on its
 * clock (BDMV/PLAYLIST/*.mpls), shows the HScene in a window and turns keyboard keys into remote keys.
 *
 * Start: java standin.Player [options] &lt;disc folder&gt;
 *   --audio xxx --subtitle xxx --menu xxx   player languages (ISO 639-2), default eng (PSR 16, 17, 18)
 *   --3d                                    a 3D-capable player (PSR 23 bit 0, PSR 24 bits 5 and 7, bluray.profile.5=YES)
 *   --storage dir                           persistent storage (dvb.persistent.root), default ~/.bdj-player/storage
 * Without a screen (headless) it reads keys from standard input, one a line: a key name
 * (left, right, up, down, enter, popup, red, green, yellow, blue) or a key code, or "wait ms".
 */
public class Player
{
	static TitleContext titleContext;
	private static TitleList titles;
	private static int currentTitle = -1;
	private static PlayerWindow window;

	private static final LinkedList jobs = new LinkedList();
	private static final LinkedList events = new LinkedList();
	private static int busy;

	public static void main(String[] args) throws Exception
	{
		File disc = null;
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("--audio") || args[i].equals("--subtitle") || args[i].equals("--menu") || args[i].equals("--storage"))
				i++;
			else if (!args[i].startsWith("--"))
				disc = new File(args[i]);
		}
		if (disc == null)
		{
			System.out.println("usage: java standin.Player [--audio xxx] [--subtitle xxx] [--menu xxx] [--3d] [--storage dir] <disc folder>");
			System.exit(2);
		}
		start(disc, args);
		if (window != null)
			return;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] f = line.trim().split("\\s+");
			if (f[0].equals("wait") && f.length > 1)
				Thread.sleep(Long.parseLong(f[1]));
			else if (f[0].length() > 0)
				pressKey(keyCode(f[0]));
		}
		stop();
	}

	private static int keyCode(String name)
	{
		String[] names = { "left", "right", "up", "down", "enter", "popup", "red", "green", "yellow", "blue" };
		int[] codes = { KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, 461, 403, 404, 405, 406 };
		for (int i = 0; i < names.length; i++)
			if (names[i].equalsIgnoreCase(name))
				return codes[i];
		return Integer.parseInt(name);
	}

	/**
	 * Starts the player on a disc folder with the options of main (the disc folder may be among them)
	 * and returns once the first title's Xlets, and what they started, have run their start.
	 */
	public static synchronized void start(File disc, String[] opts) throws IOException
	{
		stop();
		RegisterAccess r = RegisterAccess.getInstance();
		for (int i = 0; i < 4096; i++)
			r.setGPR(i, 0);
		for (int i = 0; i < 128; i++)
			r.setPSR(i, 0);
		String audio = "eng", subtitle = "eng", menu = "eng";
		File storage = new File(System.getProperty("user.home"), ".bdj-player" + File.separator + "storage");
		boolean s3d = false;
		for (int i = 0; i < opts.length; i++)
		{
			if (opts[i].equals("--audio"))
				audio = opts[++i];
			else if (opts[i].equals("--subtitle"))
				subtitle = opts[++i];
			else if (opts[i].equals("--menu"))
				menu = opts[++i];
			else if (opts[i].equals("--storage"))
				storage = new File(opts[++i]);
			else if (opts[i].equals("--3d"))
				s3d = true;
		}
		r.setPSR(16, languageCode(audio));
		r.setPSR(17, languageCode(subtitle));
		r.setPSR(18, languageCode(menu));
		r.setPSR(23, s3d ? 0x01 : 0);
		r.setPSR(24, s3d ? 0xA0 : 0);
		if (s3d)
			System.setProperty("bluray.profile.5", "YES");
		else
			System.clearProperty("bluray.profile.5");
		storage.mkdirs();
		System.setProperty("dvb.persistent.root", storage.getAbsolutePath());
		System.setProperty("bluray.vfs.root", disc.getAbsolutePath());
		log("disc " + disc.getAbsolutePath() + ", audio " + audio + ", subtitle " + subtitle + ", menu " + menu
				+ (s3d ? ", 3D player" : "") + ", storage " + storage.getAbsolutePath());

		titles = new TitleList(new File(disc, "BDMV" + File.separator + "JAR" + File.separator + "titles.txt"));
		titleContext = new TitleContext(disc);
		if (window == null && !GraphicsEnvironment.isHeadless())
			window = new PlayerWindow();
		selectTitle(titles.firstTitle);
		waitIdle();
	}

	/** Stops the disc: every Xlet is destroyed and playback ends. */
	public static synchronized void stop()
	{
		if (titles == null)
			return;
		submit(new Runnable()
		{
			public void run()
			{
				destroyTitle();
				for (int i = 0; i < titles.apps.size(); i++)
					((App)titles.apps.get(i)).destroy(true);
				titleContext.endTitle();
				HScene scene = HSceneFactory.getInstance().getCurrentScene();
				if (scene != null)
					scene.dispose();
				currentTitle = -1;
				log("disc stopped");
			}
		});
		waitIdle();
		titles = null;
	}

	/** A remote key: pressed and released, to the KeyListeners of the HScene and the components in it. */
	public static void pressKey(int code)
	{
		HScene scene = HSceneFactory.getInstance().getCurrentScene();
		log("key " + code + (scene == null ? " (no scene)" : ""));
		if (scene != null)
		{
			scene.deliverKey(KeyEvent.KEY_PRESSED, code);
			scene.deliverKey(KeyEvent.KEY_RELEASED, code);
		}
	}

	/** Waits until the navigation thread has nothing left to do (title changes, Xlet starts). */
	public static void waitIdle()
	{
		synchronized (jobs)
		{
			while (busy > 0)
			{
				try
				{
					jobs.wait();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/** Changes to a title on the navigation thread; false when the disc has no such title. */
	static boolean selectTitle(final int title)
	{
		if (titles == null || !titles.hasTitle(title))
			return false;
		submit(new Runnable()
		{
			public void run()
			{
				titleContext.endTitle();
				// The new title is current before the old title's Xlets are destroyed, as they compare it with their own.
				int old = currentTitle;
				currentTitle = title;
				RegisterAccess.getInstance().setPSR(4, title);
				destroyTitle(old);
				for (int i = 0; i < titles.titleXlets.size(); i++)
				{
					App a = (App)titles.titleXlets.get(i);
					if (a.title == title)
						a.launch();
				}
				log("title " + title + " started");
			}
		});
		return true;
	}

	private static void destroyTitle()
	{
		destroyTitle(currentTitle);
	}

	private static void destroyTitle(int title)
	{
		for (int i = 0; i < titles.titleXlets.size(); i++)
		{
			App a = (App)titles.titleXlets.get(i);
			if (a.title == title)
				a.destroy(true);
		}
	}

	/** Manager.createPlayer: the title's player, with the playlist of a "bd://PLAYLIST:nnnnn" locator loaded. */
	public static javax.media.Player createPlaylistPlayer(String locator) throws NoPlayerException
	{
		if (titleContext == null)
			throw new NoPlayerException("no disc");
		try
		{
			BDLocator l = TitleContext.locator(new BDLocator(locator));
			if (l.getPlayListId() < 0)
				throw new NoPlayerException(locator + " names no playlist");
			return titleContext.load(l.getPlayListId());
		}
		catch (org.davic.net.InvalidLocatorException e)
		{
			throw new NoPlayerException(locator);
		}
		catch (InvalidLocatorException e)
		{
			throw new NoPlayerException(locator);
		}
	}

	/** The apps database: an application of the title list, or null. */
	public static AppProxy getApp(int org, int app)
	{
		TitleList t = titles;
		if (t == null)
			return null;
		for (int i = 0; i < t.apps.size(); i++)
		{
			App a = (App)t.apps.get(i);
			if (a.org == org && a.app == app)
				return a;
		}
		return null;
	}

	/** A 3-letter language code as the player registers hold it ('e'<<16|'n'<<8|'g'). */
	static int languageCode(String lang)
	{
		if (lang == null || lang.length() != 3)
			return 0xFFFFFF;
		return lang.charAt(0) << 16 | lang.charAt(1) << 8 | lang.charAt(2);
	}

	static void log(String line)
	{
		System.out.println("[player] " + line);
	}

	/** Queues a job for the navigation thread (Xlet life cycles, title changes). */
	static void submit(Runnable job)
	{
		synchronized (jobs)
		{
			jobs.add(job);
			busy++;
			jobs.notifyAll();
			if (navigation == null)
				navigation = worker("player-navigation", jobs);
		}
	}

	/** Queues a media event delivery for the event thread. */
	static void postEvent(Runnable delivery)
	{
		synchronized (events)
		{
			events.add(delivery);
			events.notifyAll();
			if (eventThread == null)
				eventThread = worker("player-events", events);
		}
	}

	private static Thread navigation;
	private static Thread eventThread;

	/** A thread that runs the jobs of a queue one after the other. */
	private static Thread worker(String name, final LinkedList queue)
	{
		Thread t = new Thread(name)
		{
			public void run()
			{
				while (true)
				{
					Runnable job;
					synchronized (queue)
					{
						while (queue.isEmpty())
						{
							try
							{
								queue.wait();
							}
							catch (InterruptedException e)
							{
								return;
							}
						}
						job = (Runnable)queue.getFirst();
					}
					try
					{
						job.run();
					}
					catch (Throwable e)
					{
						log(getName() + ": " + e);
						e.printStackTrace(System.out);
					}
					synchronized (queue)
					{
						queue.removeFirst();
						if (queue == jobs)
							busy--;
						queue.notifyAll();
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** What the video plane shows: the title, the playlist and its media time. */
	static String nowPlaying()
	{
		TitleContext c = titleContext;
		PlaylistPlayer p = c == null ? null : c.current();
		if (p == null)
			return "title " + currentTitle;
		return "title " + currentTitle + "  playlist " + p.name() + "  " + p.getMediaNanoseconds() / 1000000 + " ms"
				+ (p.getState() == javax.media.Controller.Started ? "" : " (stopped)");
	}
}
