// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.ui.S3DProperty;

public class HVideoDevice extends HScreenDevice
{
	/** Preference key of the stereoscopic mode (org.blurayx.s3d.ui). */
	private static final int S3D = 17;

	private HVideoConfiguration current = new HVideoConfiguration(new HVideoConfigTemplate());

	HVideoDevice()
	{
	}

	public HVideoConfiguration getCurrentConfiguration()
	{
		return current;
	}

	/** A stereoscopic mode other than one plane needs a 3D player (bluray.profile.5=YES); else no configuration fits. */
	public HVideoConfiguration getBestConfiguration(HVideoConfigTemplate hvct)
	{
		Object s3d = hvct.getPreferenceObject(S3D);
		if (s3d != null && s3d != S3DProperty.ONE_PLANE && hvct.getPreferencePriority(S3D) == HScreenConfigTemplate.REQUIRED
				&& !"YES".equals(System.getProperty("bluray.profile.5")))
			return null;
		return new HVideoConfiguration(hvct);
	}

	public boolean setVideoConfiguration(HVideoConfiguration hvc)
	{
		current = hvc;
		// PSR 22, the output mode: 1 while the video runs in two planes (3D).
		RegisterAccess.getInstance().setPSR(22, hvc.getConfigTemplate().getPreferenceObject(S3D) == S3DProperty.TWO_PLANES ? 1 : 0);
		System.out.println("[player] video configuration " + hvc.getConfigTemplate().getPreferenceObject(S3D));
		return true;
	}
}
