package unnamed;

import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfigTemplate;

/**
 * Asks the video hardware itself whether it can present two planes (stereoscopic video).
 */
public class HardwareCheck {

	/**
	 * True when the default video device offers a two-plane 1920x1080 configuration.
	 */
	public static boolean isAvailable() {
		try {
			HVideoConfigTemplateS3D template = new HVideoConfigTemplateS3D();
			template.setPreference(17, S3DProperty.TWO_PLANES, HScreenConfigTemplate.REQUIRED);
			boolean available = HScreen.getDefaultHScreen().getDefaultHVideoDevice().getBestConfiguration(template) != null;
			Log.write(1, "HardwareCheck - two planes available:", available);
			return available;
		} catch (Throwable t) {
			Log.write(1, "HardwareCheck", t);
			return false;
		}
	}
}
