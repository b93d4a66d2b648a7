package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/**
 * The client that reserves the screen devices while their 3D configuration changes. It holds a
 * device only for that short change, so it does not give it up on request.
 */
public class ResourceHandler implements ResourceClient {

	public boolean requestRelease(ResourceProxy proxy, Object requestData) {
		return false;
	}

	public void release(ResourceProxy proxy) {
		Log.write(1, "ResourceHandler - device taken: " + proxy);
	}

	public void notifyRelease(ResourceProxy proxy) {
		Log.write(1, "ResourceHandler - device released: " + proxy);
	}
}
