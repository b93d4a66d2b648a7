/*
 * Adapts a StreamSelector to Runnable: run calls the selector's commit, so an executor or thread
 * can trigger it.
 */
package unnamed;

class ActionRunnable implements Runnable {
    private final StreamSelector action;
    
    ActionRunnable(final StreamSelector action) {
        this.action = action;
    }

    public void run() {
        this.action.commit();
    }
}
