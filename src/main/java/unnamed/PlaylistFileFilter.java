/*
 * Accepts any file whose name ends in .mpls, ignoring case and directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class PlaylistFileFilter implements FilenameFilter
{
	public boolean accept(File dir, String name)
	{
		return name.toLowerCase().endsWith(".mpls");
	}
}
