package unnamed;

/**
 * The scene loader: what the scene shows while it loads. load prepares it, its timer drives it,
 * release frees it.
 */
public interface Service {

	public void load() throws InterruptedException;

	public void release();

	public Timer getTimer();
}
