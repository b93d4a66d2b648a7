/*
 * Declares a blocking await, which can be interrupted, paired with a release.
 */
package unnamed;

public interface Stoppable {

	void await() throws InterruptedException;
	void release();
}
