/*
 * A background task that builds the scene's player, passes the player's menu language to
 * onResourcesReady, calls onShow, and then reports its outcome back to the scene.
 */
package unnamed;

class LoadTask implements BackgroundTask {
    private final MenuScene scene;

    LoadTask(MenuScene scene) {
        this.scene = scene;
    }

    /**
     * The steps must run in this order because onResourcesReady reads scene.player, which is
     * assigned first. An exception from any step skips the steps after it.
     */
    public Object execute() throws Exception {
        scene.player = scene.createPlayer();
        scene.onResourcesReady(scene.player.getMenuLanguage());
        scene.onShow();
        return null;
    }

    /**
     * FINISHED calls onLoadFinished. FAILED logs and requires the scene to implement
     * BaseMenuXlet. Other values do nothing.
     */
    public void handleResult(int status, Object unused, Throwable thrown) {
        if(status == FINISHED) {
            scene.onLoadFinished();
        } else if(status == FAILED) {
            Log.write(2, "loadResources", thrown);
            ((BaseMenuXlet) scene).showFatalError();
        }
    }

    public int getPriority() {
        return 1;
    }

    public void cleanup() {

    }
}
