/*
 * An abstract base for a menu screen built on Timer. It owns the playback controller in player, a
 * background task runner and an optional scene loader, and it forwards key events and menu-node
 * changes to the player. initScene starts the runner and then calls startLoading, which builds the
 * loader, starts its timer and queues a LoadTask; that task creates the player. Methods that call
 * player without a null check therefore need that task to have run. Key events go to focusNode
 * first and then to keyHandler, unless the event was consumed. activeNode and focusNode track the
 * current menu node, and setActiveNodeAt picks a player transition from their parent links.
 */
package unnamed;

import java.awt.event.KeyEvent;

public abstract class MenuScene extends Timer {

    /**
     * Null until LoadTask assigns it from createPlayer. Only refreshPlayer, releaseNodes,
     * onTitleStart and seekTo check it for null.
     */
    protected PlaylistControl player;
    protected Menu activeNode;
    protected Menu focusNode;
    protected MenuItem keyHandler;
    protected MenuItem previousKeyHandler;
    protected boolean active = true;
    protected Service sceneLoader;
    protected TaskRunner taskRunner;
    protected BaseEvent overlay;
    protected Menu firstOptionNode;
    protected Menu secondOptionNode;

    /**
     * The runner must be started before startLoading, because startLoading submits the LoadTask to
     * it.
     */
    protected void initScene() throws InterruptedException {
        taskRunner = new TaskRunner(this);
        taskRunner.start();
        startLoading();
    }

    /**
     * Stops the runner after the Timer's own onStop. releaseNodes can also stop it.
     */
    protected void onStop() {
        super.onStop();
        taskRunner.stop();
    }

    /**
     * The loader is built and its timer started before the LoadTask is queued. onLoadFinished
     * stops that timer once the task reports FINISHED.
     */
    protected void startLoading() throws InterruptedException {
        createLoader();
        startLoaderTimer();
        taskRunner.submit(new LoadTask(this));
    }

    protected void onLoadFinished() {
        stopLoaderTimer();
        refreshPlayer();
    }

    /**
     * onHide runs whether or not a loader exists. When one does, its timer is stopped before the
     * loader is released.
     */
    protected void onPause() {
        onHide();
        if(sceneLoader != null) {
            stopLoaderTimer();
            sceneLoader.release();
        }
    }

    /**
     * A null result from createSceneLoader means the scene has no loader, and the timer and
     * release steps elsewhere then skip it.
     */
    protected void createLoader() throws InterruptedException {
        sceneLoader = createSceneLoader();
        if(sceneLoader != null) {
            sceneLoader.load();
        }
    }

    protected abstract Service createSceneLoader();

    protected abstract PlaylistControl createPlayer();

    protected int getInitialTrack() {
        return -1;
    }

    protected int getInitialChapter() {
        return -1;
    }

    protected abstract void onResourcesReady(Origin origin) throws InterruptedException;

    protected abstract void onHide();

    protected abstract void onShow();

    /**
     * If focusNode consumes the event, keyHandler never sees it. Either field may be null.
     * keyTyped and keyReleased follow the same order.
     */
    public void keyPressed(KeyEvent keyEvent) {
        if(focusNode != null) {
            focusNode.onKeyPressed(keyEvent);
        }
        if(keyHandler != null && !keyEvent.isConsumed()) {
            keyHandler.onKeyPressed(keyEvent);
        }
    }

    public void keyTyped(KeyEvent keyEvent) {
        if(focusNode != null) {
            focusNode.onKeyTyped(keyEvent);
        }
        if(keyHandler != null && !keyEvent.isConsumed()) {
            keyHandler.onKeyTyped(keyEvent);
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
        if(focusNode != null) {
            focusNode.onKeyReleased(keyEvent);
        }
        if(keyHandler != null && !keyEvent.isConsumed()) {
            keyHandler.onKeyReleased(keyEvent);
        }
    }

    /**
     * Starts the feature at the index selected in the player's current item.
     */
    public void startFeature() {
        player.startFeature(player.getCurrentItem().getSelectedIndex());
    }

    public void setAudioStream(int stream) {
        player.setAudioStream(stream);
    }

    public int getAudioStream() {
        return player.getAudioStream();
    }

    public void setFeatureSubtitles(int stream, boolean narrative) {
        player.setFeatureSubtitles(stream, narrative);
    }

    public int getFeatureSubtitles() {
        return player.getFeatureSubtitles();
    }

    public boolean isSubtitleOn() {
        return player.isSubtitleOn();
    }

    /**
     * Pairs the stream with the current item's selected index, the same index that startFeature
     * uses.
     */
    public void setSubtitleStream(int stream) {
        player.setSubtitleStream(stream, player.getCurrentItem().getSelectedIndex());
    }

    public int getCurrentChapter() {
        return player.getCurrentChapter();
    }

    public void playPlaylist(int playlist) {
        playPlaylistAt(playlist, -1);
    }

    /**
     * chapter is used only for playlists with a commentary track; playPlaylist passes -1.
     */
    public void playPlaylistAt(int playlist, int chapter) {
        if(hasCommentaryTrack(playlist)) {
            player.jumpToChapter(playlist, getIndexTitle(chapter));
        } else {
            player.playWithResume(playlist);
        }
    }

    /**
     * Track indices start at 1, so the loop asks for i + 1. A count of 3 checks tracks 1, 2 and 3.
     * A playlist with no state, or with zero tracks, gives false.
     */
    protected boolean hasCommentaryTrack(int playlist) {
        MenuItem item = player.getStateAt(playlist);
        if(item == null) {
            return false;
        }
        int count = item.getTrackCount();
        for(int i = 0; i < count; ++i) {
            if(item.getTrack(i + 1).getType().equals(TrackType.commentary)) {
                return true;
            }
        }
        return false;

    }

    public void setIndexTitle(int title, int index) {
        player.setIndexTitle(title, index);
    }

    public int getIndexTitle(int index) {
        return player.getIndexTitle(index);
    }

    public void returnToMenu() {
        player.returnToMenu();
    }

    /**
     * Uses the node's own selection as the position, or -1 when the node is null.
     */
    public void setActiveNode(Menu node) {
        setActiveNodeAt(node, node != null ? node.getSelection() : -1);
    }

    /**
     * detachNodes runs first and sets activeNode to focusNode, so oldNode below is the focus node
     * from before this call.
     */
    public void setActiveNodeAt(Menu node, int position) {
        detachNodes(node, position);

        Menu oldNode = activeNode;
        activeNode = node;
        focusNode = node;

        // With no previous node, a node that has a parent is shown with showItem, a root node goes
        // through transitionTo, and a null node changes nothing in the player.
        if(oldNode == null) {
            if(activeNode != null) {
                if (activeNode.getParent() != null) {
                    player.showItem(activeNode, position);
                } else {
                    player.transitionTo(oldNode, activeNode, position);
                }
            }
            return;
        }

        // Order matters: if node is null and oldNode has no parent, the second test matches first,
        // so swapItems runs and setItemEnabled is skipped.
        if(activeNode != null && activeNode.getParent() == oldNode) {
            // Moving down the tree: the new node is a child of the old one.
            player.transitionTo(oldNode, activeNode, position);
        } else if(oldNode.getParent() == activeNode) {
            // Moving up the tree: the old node is a child of the new one, as when restoreFocus is
            // called.
            player.swapItems(oldNode, activeNode, position);
        } else if(activeNode == null) {
            // The old node's item is disabled. This is reached only when the old node had a
            // parent, since a parentless old node matches the branch above.
            player.setItemEnabled(oldNode, false);
        } else {
            // Covers nodes with no direct parent link between them, such as siblings.
            player.transitionFrom(oldNode, node, position);
        }
    }

    /**
     * Calls swapItems for each node from activeNode along getParent, stopping before focusNode or at
     * null. activeNode is focusNode afterwards.
     */
    protected void detachNodes(Menu node, int position) {
        // Example: with activeNode C, C's parent B and B's parent A as focusNode, swapItems runs
        // for C and then for B, and the loop stops at A.
        for(Menu current = activeNode; current != focusNode && current != null; current = current.getParent()) {
            player.swapItems(current, node, position);
        }
        activeNode = focusNode;
    }

    /**
     * Moves to the focus node's parent, at that node's selection or at -1 if there is none. Without a
     * focus node nothing changes.
     */
    public void restoreFocus() {
        if(focusNode == null) {
            return;
        }

        int state = -1;
        if(focusNode.getParent() != null) {
            state = focusNode.getParent().getSelection();
        }
        // At a root node the parent is null, so setActiveNodeAt takes the swapItems branch
        // described in its order note.
        setActiveNodeAt(focusNode.getParent(), state);
    }

    /**
     * Closes the player only after the node change, so the transition for the null node runs while
     * the player is still open.
     */
    public void clearActiveNode() {
        setActiveNode(null);
        player.close();
    }

    /**
     * Clears both node fields before re-enabling the captured item, then runs the scheduler's
     * pending work and empties the pending list.
     */
    public void releaseActiveNode() {
        Menu node = activeNode;
        activeNode = null;
        focusNode = null;
        player.setItemEnabled(node, true);
        scheduler.runPending();
        scheduler.clearPending();
    }

    public boolean hasActiveNode() {
        return activeNode != null;
    }

    /**
     * Matches by identity along the getParent chain, so a null node gives false.
     */
    public boolean containsNode(Menu node) {
        Menu current = activeNode;
        while(current != null) {
            if(current == node) {
                return true;
            }
            current = current.getParent();
        }
        return false;
    }

    public void stopCurrentPlaylist() {
        player.stopCurrentPlaylist();
    }

    public void setKeyHandler(MenuItem item) {
        keyHandler = item;
    }

    /**
     * Saves the current handler only when it is non-null, so a second push keeps the earlier
     * handler. Afterwards, key events reach only focusNode.
     */
    public void pushKeyHandler() {
        if(keyHandler != null) {
            previousKeyHandler = keyHandler;
        }
        keyHandler = null;
    }

    public MenuItem getKeyHandler() {
        return keyHandler;
    }

    public boolean isKeyHandler(MenuItem item) {
        return keyHandler == item;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    protected void refreshPlayer() {
        if(player != null) {
            player.refresh();
        }
    }

    /**
     * Both steps are null-checked, so this is usable before loading has created the player or
     * before initScene has created the runner.
     */
    protected void releaseNodes() {
        if(player != null) {
            player.reset();
        }
        if(taskRunner != null) {
            taskRunner.stop();
        }
    }

    public void startLoaderTimer() {
        if(sceneLoader != null) {
            sceneLoader.getTimer().start();
        }
    }

    public void stopLoaderTimer() {
        if(sceneLoader != null) {
            sceneLoader.getTimer().stop();
        }
    }

    public Menu getActiveNode() {
        return activeNode;
    }

    public void addNode(Menu node) {
        player.addItem(node);
    }

    public void removeNode(Menu node) {
        player.removeItem(node);
    }

    public void insertNode(Menu node, int title, int chapter) {
        player.placeItem(node, title, chapter);
    }

    public void moveNode(Menu node) {
        player.activateItem(node);
    }

    public void addListener(MenuItem item) {
        player.pushState(item);
    }

    public void removeListener(MenuItem item) {
        player.popState(item);
    }

    public void replaceListener(MenuItem item) {
        player.replaceState(item);
    }

    /**
     * Restores the thread's interrupt flag instead of swallowing the interrupt, so callers further
     * up can still see it.
     */
    public void onTitleStart(int title) {
        try {
            if(player != null) {
                player.onTitleStart(title);
            }
        } catch(InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void seekTo(int time) {
        if(player != null) {
            player.seekTo(time);
        }
    }

    public PlaylistControl getPlayer() {
        return player;
    }

    public int getCurrentTitle() {
        return player.getCurrentTitle();
    }

    public void makeTitleCurrent(int title) {
        player.makeTitleCurrent(title);
    }

    public void playFromChapter(int chapter) {
        player.playFromChapter(chapter);
    }

    public void pausePlayer() {
        player.pause();
    }

    public boolean isPaused() {
        return player.isPaused();
    }

    /**
     * Needs initScene to have run first, because taskRunner is null until then.
     */
    public void runTask(BackgroundTask task) {
        taskRunner.submit(task);
    }

    public EventScheduler getScheduler() {
        return scheduler;
    }

    public BaseEvent getOverlay() {
        return overlay;
    }

    /**
     * The controller made by createPlayer, as the controller class.
     */
    public WBController getPlaybackManager() {
        return (WBController) player;
    }

    public abstract boolean containsItem(MainItem item);

    public abstract int episodesPerColumn();

    public abstract int getMenuMode();

    public abstract int getPlaylistIndex();

    public abstract void hideMenu();

    public abstract void setCurrentDepth(int depth);

    public abstract void setEnabled(boolean enabled);

    public abstract boolean usesPlayerChapters();

}
