// Stands in for a Blu-ray player: the player program that runs the disc (see Player).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The disc's title list, BDMV/JAR/titles.txt. One entry a line, fields split by blanks, '#' starts a comment:
 *   app &lt;org hex&gt; &lt;app hex&gt; &lt;class&gt; [args...]             an application of the apps database
 *   title &lt;number&gt; &lt;org hex&gt; &lt;app hex&gt; &lt;class&gt; [args...]  an Xlet bound to that title
 * The title of the first title line is the one the player starts with.
 */
class TitleList
{
	/** Applications: App objects not bound to a title. */
	final ArrayList apps = new ArrayList();
	/** Title-bound Xlets, each an App with its title number. */
	final ArrayList titleXlets = new ArrayList();
	int firstTitle = -1;

	TitleList(File file) throws IOException
	{
		BufferedReader in = new BufferedReader(new FileReader(file));
		try
		{
			String line;
			int n = 0;
			while ((line = in.readLine()) != null)
			{
				n++;
				int hash = line.indexOf('#');
				String[] f = (hash < 0 ? line : line.substring(0, hash)).trim().split("\\s+");
				if (f[0].length() == 0)
					continue;
				if (f[0].equals("app") && f.length >= 4)
					apps.add(new App(-1, Long.valueOf(f[1], 16).intValue(), Integer.parseInt(f[2], 16), f[3], rest(f, 4)));
				else if (f[0].equals("title") && f.length >= 5)
				{
					int title = Integer.parseInt(f[1]);
					titleXlets.add(new App(title, Long.valueOf(f[2], 16).intValue(), Integer.parseInt(f[3], 16), f[4], rest(f, 5)));
					if (firstTitle < 0)
						firstTitle = title;
				}
				else
					throw new IOException(file + ":" + n + ": not an app or title line");
			}
		}
		finally
		{
			in.close();
		}
	}

	private static String[] rest(String[] f, int from)
	{
		return (String[])Arrays.asList(f).subList(from, f.length).toArray(new String[0]);
	}

	boolean hasTitle(int title)
	{
		for (int i = 0; i < titleXlets.size(); i++)
			if (((App)titleXlets.get(i)).title == title)
				return true;
		return false;
	}
}
