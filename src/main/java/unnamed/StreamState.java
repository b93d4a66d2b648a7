/*
 * Handles one playlist item of a menu-driven player. It keeps a chapter index, a subtitle target
 * and a jump flag, copies them into the PlaybackState singleton, and stores an audio, subtitle and
 * subtitle-on triple for this playlist in the controller. Its enter, leave, key, pause, resume and
 * refresh handlers adjust the xlet's menu mode, visibility and active overlay node. Track lookups
 * scan the audio and subtitle arrays taken from the DataNode in the constructor, and languages
 * match directly, through LanguageResolver, or by group. onEnter sets the entered flag that
 * onRefresh checks, and onLeave and onDispose clear it.
 */
package unnamed;

import java.awt.event.KeyEvent;
import org.bluray.ui.event.HRcEvent;

public class StreamState extends MainItem {
   /**
    * Last chapter index given to onSelectIndex, kept even when it is outside 1..getChapterCount().
    */
   protected int currentIndex;
   /**
    * Subtitle stream chosen by onStreamChanged; when jump is off and the stream is not secondary,
    * it is replaced by findFirstTrackId().
    */
   protected int targetIndex;
   protected boolean jumpEnabled;
   protected BaseMenuXlet xlet;
   protected CodingTypeSegment audioStreams[];
   protected Stream subtitleStreams[];
   protected boolean hasSecondaryTracks;
   /**
    * True from onEnter until onLeave or onDispose; while it is false, onRefresh does nothing
    * beyond super.onRefresh().
    */
   protected boolean entered = false;
   /**
    * onExit fires this directly instead of waiting for its timer.
    */
   protected DelayedAction resumeSaver;
   
   public StreamState (BaseMenuXlet xlet, DataNode info, WBController controller, int timeout) {
      super(xlet, info, timeout);
      Log.write( 2,
               "WBInteractiveFeaturePlaylist - playlistID = " + info.getNodeId() + " - index = " + info.getDepth() + " - getOffset = " + getOffset() + " - isAtStart() = " + isAtStart()
                       );
      setStartTime(-1L);
      Log.write( 2,
               "WBInteractiveFeaturePlaylist - isAtStart() = " + isAtStart()
                       );
      audioStreams = info.getAudioStreams();
      subtitleStreams = info.getSubtitleStreams();
      this.xlet = xlet;
      // Computed once, so subtitleStreams must already be assigned above.
      hasSecondaryTracks = hasSecondaryTrackEntries();
      resumeSaver = new DelayedAction(this, xlet);
   }
   
   public void refreshOverlay() {
      // Restarts from the stored start time, which the constructor sets to -1L.
      getController().startPlaylist(1, 8, getStartTime());
   }
   
   public void onExit () {
      super.onExit();
      // The pending bookmark is cleared and the controller marked dirty before the resume saver
      // runs.
      getController().setPendingBookmark(null);
      getController().markDirty();
      resumeSaver.onTimerFired();
   }
   
   public void onEnter() {
      super.onEnter();
      syncPlaybackState();
      entered = true;
   }

   /**
    * At most one of start and stop is applied, and start wins if both are pending; reset is
    * checked separately. A pending menu resets the menu state before mode 0, while being already
    * in a menu only sets mode 0.
    */
   protected void syncPlaybackState() {
      if (xlet.hasPendingStart()) {
         xlet.applyPendingStart();
      }
      else if (xlet.hasPendingStop()) {
         xlet.applyPendingStop();
      }
      if (xlet.hasPendingReset()) {
         xlet.applyPendingReset();
      }
      if (xlet.hasPendingMenu()) {
         xlet.resetMenuState();
         xlet.setMenuMode(0);
      }
      else if (xlet.isInMenu()) {
         xlet.setMenuMode(0);
      }
   }
   
   public void onLeave () {
      // Selection and the entered flag are cleared first, so a refresh during the rest of the
      // leave stops early.
      xlet.setSelectionActive(false);
      entered = false;
      xlet.prepareNext();
      if (xlet.isInMenu()) {
         // Mode 3 when a node is active, 1 otherwise.
         xlet.setMenuMode(xlet.hasActiveNode() ? 3 : 1);
      }
      // The resume point is saved only when this item's node is at the same depth as the first top
      // playlist. Items at any other depth are reset after super.onLeave instead, so super still
      // sees their state before the reset.
      if (xlet.getFirstTopPlaylist().getData().getDepth() == getCurrentNode().getDepth()) {
         ((WBController) getScene().getPlayer()).setResumePoint(getNumber(), Bluray.getCurrentTime());
         ((WBController) getScene().getPlayer()).updatePlaybackState();
      }
      super.onLeave();
      if (xlet.getFirstTopPlaylist().getData().getDepth() != getCurrentNode().getDepth())
         this.reset();
   }
   
   public void onPause() {
      // Pending work is flushed before the base pause runs.
      xlet.flushPending();
      super.onPause();
   }
   
   public void onKeyReleased (KeyEvent event) {
      if (!isInteractive())
         return;
      super.onKeyReleased(event);
      int key = event.getKeyCode();
      // The popup and up keys count here only when the active node is the saved bookmark.
      boolean isPopupKey = getController().getSavedBookmark() != null
              && xlet.getActiveNode() == getController().getSavedBookmark() && key == HRcEvent.VK_POPUP_MENU;
      boolean isUpKey = getController().getSavedBookmark() != null
              && xlet.getActiveNode() == getController().getSavedBookmark() && key == KeyEvent.VK_UP;
      // Menu keys are handled before the deactivation check, so a red key can change the active
      // node before it is tested.
      handleMenuKey(event);
      // The && binds tighter than the ||. UP with no active node deactivates, and so do the two
      // bookmark cases above; for example, POPUP_MENU while the saved bookmark is active
      // deactivates.
      if (xlet.getActiveNode() == null && key == KeyEvent.VK_UP || isPopupKey || isUpKey) {
         onDeactivate();
      }
   }
   
   public void onKeyPressed (KeyEvent event) {
      super.onKeyPressed(event);
      // At any speed other than 1.0 with no overlay node, the xlet is shown and the saved bookmark
      // reopened, if there is one.
      if (xlet.getActiveNode() == null && Bluray.getSpeed() != 1.0f) {
         xlet.setVisible(true);
         if (getController().getSavedBookmark() != null) {
            xlet.setActiveNode(getController().getSavedBookmark());
         }
      }
   }
   
   public void onDeactivate () {
      xlet.hideOverlay();
      xlet.setVisible(true);
      super.onDeactivate();
   }
   
   public void onIdle() {
      // The timeout is 60000 while a non-root node is active and 30000 at the root or with no
      // node.
      if ( xlet.getActiveNode() != xlet.rootMenu && xlet.getActiveNode() != null )
         setTimeout(60000);
      else
         setTimeout(30000);
      super.onIdle();
   }

   protected void handleMenuKey(KeyEvent event) {
      int key = event.getKeyCode();
      // A consumed event is ignored. Only the red key acts, and only when the current node has
      // children.
      if (event.isConsumed())
         return;
      if (RemoteRedKey.isRedKey( key ) && getCurrentNode().getChildren() != null) {
         Log.write( 2,
                  "Showing any menu = " + xlet.hasActiveNode()
                          );
         if (!xlet.hasActiveNode()) {
            // With no active node: in a menu, the main menu opens with mode 1; otherwise the sub
            // menu opens with mode 0.
            if (xlet.isInMenu()) {
               xlet.showMainMenu();
               xlet.resetMenuState();
               xlet.setMenuMode(1);
            } else {
               xlet.showSubMenu();
               xlet.resetMenuState();
               xlet.setMenuMode(0);

            }
         } else {
            // With a node active, only a set popup flag has an effect: the flag is cleared and the
            // mode set to 3.
            if (RegisterState.isPopupMenu()) {
               RegisterState.setPopupMenu( false );
               xlet.setMenuMode(3);
            }  
         }
      }
   }
   
   public void onSelectIndex(int index) {
      currentIndex = index;
      // Kept locally for any index; pushed to PlaybackState only within 1..getChapterCount(). With
      // 3 chapters, 0 and 4 stay local.
      if (index > 0 && index <= getChapterCount()) {
         PlaybackState.getInstance().setCurrentIndex( index );
      }
      super.onSelectIndex( index );
      // With no active node, the menus are not reactivated and the controller's stream triple for
      // this playlist is not updated.
      if (xlet.getActiveNode() == null) {
         return;
      }
      // Chapter and episode menus are reactivated whether they are the active node itself or its
      // parent.
      if (xlet.getActiveNode() instanceof ChapterMenu) {
         ((ChapterMenu)xlet.getActiveNode()).onActivate();
      }
      if (xlet.getActiveNode().getParent() instanceof ChapterMenu) {
         ((ChapterMenu)xlet.getActiveNode().getParent()).onActivate();
      }
      if (xlet.getActiveNode() instanceof EpisodeMenu) {
         ((EpisodeMenu)xlet.getActiveNode()).onActivate();
      }
      if (xlet.getActiveNode().getParent() instanceof EpisodeMenu) {
         ((EpisodeMenu)xlet.getActiveNode().getParent()).onActivate();
      }
      // Stored per playlist number as audio stream, feature subtitles, and subtitles on (1) or off
      // (0).
      getController().setStreamsForPlaylist( getNumber(), new int[]{ xlet.getAudioStream(), xlet.getFeatureSubtitles(), subtitleFlag() });
   }
   
   public void onStreamChanged (int streamIndex, boolean isJumpEnabled) {
      // The xlet keeps its own copy only while rootMenu is not among its nodes.
      if (!xlet.containsNode( xlet.rootMenu ) ) {
         xlet.setStreamIndex( streamIndex );
         xlet.setStreamEnabled( isJumpEnabled );
      }
      targetIndex = streamIndex;
      jumpEnabled = isJumpEnabled;
      // With jump off, a stream that is not secondary is swapped for the first STANDARD subtitle
      // track. For example, stream 5 that is not secondary, with track 2 as the first STANDARD
      // track, gives target 2 and jump false. A secondary stream is kept as it is.
      if (! isJumpEnabled) {
         if (! isSecondaryTrack( streamIndex )) {
            PlaybackState.getInstance().setTargetIndex( findFirstTrackId() );
            PlaybackState.getInstance().setJump( false );
            targetIndex = findFirstTrackId();
            jumpEnabled = false;
         } 
         else {
            PlaybackState.getInstance().setTargetIndex( streamIndex );
            PlaybackState.getInstance().setJump( false );
            jumpEnabled = false;
         }
      }
      else if (streamIndex > 0 && streamIndex <= getTrackCount()) {
         PlaybackState.getInstance().setTargetIndex( streamIndex );
         PlaybackState.getInstance().setJump( true );
         jumpEnabled = true;
      }
      super.onStreamChanged( streamIndex, isJumpEnabled );
      if (xlet.getActiveNode() == null) {
         return;
      }
      if (xlet.getActiveNode() instanceof SubtitleMenu) {
         ((SubtitleMenu)xlet.getActiveNode()).onActivate();
      }
      if (xlet.getActiveNode().getParent() instanceof SubtitleMenu) {
         ((SubtitleMenu)xlet.getActiveNode().getParent()).onActivate();
      }
      getController().setStreamsForPlaylist( getNumber(), new int[]{ xlet.getAudioStream(), xlet.getFeatureSubtitles(), subtitleFlag() });
   }
   
   protected int subtitleFlag() {
      return xlet.isSubtitleOn() ? 1 : 0;
   }
   
   /**
    * The first stream whose number matches decides the result. UNSPECIFIED is reported as DEFAULT,
    * and an unknown number gives null.
    */
   public ControlId getAudioLanguage (int streamId) {
      for (int j=0; j<audioStreams.length; j++) {
         if (audioStreams[j].getNumber() == streamId) {
            return audioStreams[j].getLanguage() == ControlId.UNSPECIFIED ? ControlId.DEFAULT : audioStreams[j].getLanguage();
         }
      }
      return null;
   }
   
   public ControlId getSubtitleLanguage (int streamId) {
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getNumber() == streamId) {
            return subtitleStreams[j].getLanguage();
         }
      }
      return null;
   }
   
   /**
    * Normal tracks are searched first and noForced tracks second; the result is -1 if neither
    * matches.
    */
   public int findStreamIdByLanguage (ControlId language) {
      int index = findStreamId( language, TrackType.normal );
      if (index == -1)
         index = findStreamId( language, TrackType.noForced );
      return index;
   }
   
   public int findStreamId (ControlId language, TrackType trackType) {
      // The first pass compares raw languages across all streams, and the second compares
      // languages resolved through LanguageResolver. A raw match on a later stream therefore beats
      // a resolved match on an earlier one.
      for (int j=0; j<audioStreams.length; j++) {
         if (languagesMatch( language, audioStreams[j].getLanguage() ) && audioStreams[j].getType() == trackType) {
            return audioStreams[j].getNumber();
         }
      }
      for (int j=0; j<audioStreams.length; j++) {
         if (languagesMatch( language, LanguageResolver.resolve(audioStreams[j].getLanguage().toString()) ) && audioStreams[j].getType() == trackType) {
            return audioStreams[j].getNumber();
         }
      }
      return -1;
   }

   /**
    * The match is one-way: a must be the group and b its variant. languagesMatch(GROUP_1,
    * GROUP_1_VARIANT_A) is true, but the reverse is false. a must not be null.
    */
   protected boolean languagesMatch (ControlId a, ControlId b) {
      if (a.equals( b ))
         return true;
      if (a.equals( ControlId.GROUP_1 )) {
         if (b.equals( ControlId.GROUP_1_VARIANT_A ) || b.equals( ControlId.GROUP_1_VARIANT_B ))
            return true;
      }
      else if (a.equals( ControlId.GROUP_2 )) {
         if (b.equals( ControlId.GROUP_2_VARIANT_A ) || b.equals( ControlId.GROUP_2_VARIANT_B ))
            return true;
      }
      else if (a.equals( ControlId.GROUP_3 )) {
         if (b.equals( ControlId.GROUP_3_VARIANT ))
            return true;
      }
      else if (a.equals( ControlId.GROUP_4 )) {
         if (b.equals( ControlId.GROUP_4_VARIANT_A ) || b.equals( ControlId.GROUP_4_VARIANT_B ) || b.equals( ControlId.GROUP_4_VARIANT_C ) || b.equals( ControlId.GROUP_4_VARIANT_D ))
            return true;
      }
      else if (a.equals( ControlId.GROUP_5 )) {
         if (b.equals( ControlId.GROUP_5_VARIANT_A ) || b.equals( ControlId.GROUP_5_VARIANT_B ))
            return true;
      }
      return false;
   }
   
   public int findDefaultTrackId (ControlId language) {
      return findTrackId( language, TrackType.normal, Placement.STANDARD );
   }
   
   public int findSubtitleTrackId (ControlId language) {
      // GROUP_3_VARIANT falls back to GROUP_3 when no normal PRIMARY track exists at level 0. The
      // final search then uses the depth of the node at the selected index.
      if (language.equals( ControlId.GROUP_3_VARIANT ) && findTrackId( language, TrackType.normal, Placement.PRIMARY ) == -1)
         language = ControlId.GROUP_3;
      int level = getNodeAt( getSelectedIndex() ).getDepth();
      return findTrackIdAt( language, TrackType.normal, Placement.PRIMARY, level );
   }
  
   public int findSecondaryTrackId (ControlId language) {
      return findTrackId( language, TrackType.normal, Placement.SECONDARY );
   }
   
   public int findTrackId (ControlId language, TrackType trackType, Placement placement) {
      return findTrackIdAt( language, trackType, placement, 0 );
   }
   
   /**
    * Language, track type, placement and sequence must all match; the two passes work as in findStreamId.
    */
   public int findTrackIdAt (ControlId language, TrackType trackType, Placement placement, int level) {
      // level is compared with each stream's group id; the result is -1 when neither pass matches.
      for (int j=0; j<subtitleStreams.length; j++) {
         if (languagesMatch( language, subtitleStreams[j].getLanguage() ) && subtitleStreams[j].getType() == trackType && subtitleStreams[j].getPlacement() == placement && subtitleStreams[j].getGroupId() == level) {
            return subtitleStreams[j].getNumber();
         }
      }
      for (int j=0; j<subtitleStreams.length; j++) {
         if (languagesMatch( language, LanguageResolver.resolve(subtitleStreams[j].getLanguage().toString()) ) && subtitleStreams[j].getType() == trackType && subtitleStreams[j].getPlacement() == placement && subtitleStreams[j].getGroupId() == level) {
            return subtitleStreams[j].getNumber();
         }
      }
      return -1;
   }
   
   public int findFirstTrackId() {
      // Takes the first STANDARD track in array order, whatever its language or type; otherwise it
      // falls back to the DEFAULT lookup, which gives -1 if that fails too.
      for (int j=0; j<subtitleStreams.length; j++) {
         if (Placement.STANDARD == subtitleStreams[j].getPlacement()) {
            return subtitleStreams[j].getNumber();
         }
      }
      return findDefaultTrackId( ControlId.DEFAULT );
   }
   
   public boolean isPrimaryTrack (int trackId) {
      // The first stream whose number matches decides the result; an unknown number gives false.
      // The same holds for isSecondaryTrack and isCommentarySubtitle.
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getNumber() == trackId) {
            return subtitleStreams[j].getPlacement() == Placement.PRIMARY;
         }
      }
      return false;
   }
  
   public boolean isSecondaryTrack (int trackId) {
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getNumber() == trackId) {
            return subtitleStreams[j].getPlacement() == Placement.SECONDARY;
         }
      }
      return false;
   }
   
   /**
    * Called only from the constructor; the result is cached in hasSecondaryTracks.
    */
   protected boolean hasSecondaryTrackEntries () {
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getPlacement() == Placement.SECONDARY) {
            return true;
         }
      }
      return false;
   }
   
   public boolean isCommentarySubtitle (int trackId) {
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getNumber() == trackId) {
            return subtitleStreams[j].getType()==TrackType.commentary;
         }
      }
      return false;
   }
   
   public void onTrackChanged (int index) {
      super.onTrackChanged( index );
      // Playback is unpaused only when the speed is 0, Navigation is running and the xlet is in a
      // menu.
      if (Bluray.getSpeed() == 0 && Navigation.isRunning() && xlet.isInMenu()) {
         Bluray.setPaused( false );
      }
   }
   
   public void onRefresh() {
      super.onRefresh();
      
      if (! entered)
         return;
         
      Menu node = (Menu) getController().getPlaylistMap().get(this);

      xlet.refreshMenuState();
      
      // Past this point the saved bookmark must be a TimedOverlay, or the casts throw.
      if (getController().getSavedBookmark() == null)
         return;
         
      // The timer restarts only while the bookmark is in the xlet's node tree. If no node is
      // active, the bookmark is then activated and its timer restarted again.
      if (getController().getSavedBookmark() != null && xlet.containsNode( getController().getSavedBookmark() )) {
         ((TimedOverlay) getController().getSavedBookmark()).restartTimer();
      }
      if (xlet.hasActiveNode())
         return;
      xlet.setVisible(true);
      if (getController().getSavedBookmark() != null) {
         xlet.setActiveNode(getController().getSavedBookmark());
         ((TimedOverlay) getController().getSavedBookmark()).restartTimer();
      }
   }
    
   protected void onResumeStep() {
      onResume();
   }
   
   public void onResume () {
      super.onResume();
      // At any speed other than 1.0 the saved bookmark is reopened; at normal speed the xlet is
      // hidden.
      if (Bluray.getSpeed() != 1.0f) {
         if (getController().getSavedBookmark() != null) {
            xlet.setActiveNode(getController().getSavedBookmark());
            ((TimedOverlay) getController().getSavedBookmark()).restartTimer();
         }
      }
      else {
         xlet.setVisible(false);
      }
   }

   public boolean isCommentaryAudio (int index) {
      boolean selected = false;
      // Scans every stream and returns true if any stream with this number is commentary.
      for (int j=0; j<audioStreams.length; j++) {
         if (audioStreams[j].getNumber() == index && audioStreams[j].getType() == TrackType.commentary) {
            selected = true;
         }
      }
      return selected;
   }
   
   public void onDispose () {
      // The resume point and the xlet state are cleared, and the xlet re-enabled, before the base
      // class disposes.
      xlet.setSelectionActive(false);
      entered = false;      
      ((WBController) getScene().getPlayer()).clearResumePoint();
      xlet.clearState();
      getController().resumeTopMenuOnFirstVam();
      xlet.setEnabled( true );
      super.onDispose();
   }
   
   protected WBController getController() {
      // Requires xlet to be a BaseMenuXlet whose player is a WBController; otherwise the cast throws.
      return (WBController) xlet.getPlayer();
   }

   public void setCurrentIndex (int currentIndex) {
      // The local copy is kept in step with the value passed to the base class; the two setters
      // below do the same.
      this.currentIndex = currentIndex;
      super.setCurrentIndex( currentIndex );
   }
   
   public void setTargetIndex (int targetIndex) {
      this.targetIndex = targetIndex;
      super.setTargetIndex( targetIndex );
   }
   
   public void setJumpEnabled (boolean jumpEnabled) {
      this.jumpEnabled = jumpEnabled;
      super.setJumpEnabled( jumpEnabled );
   }
   
   public boolean hasSecondaryStream() {
      // Same test as hasSecondaryTrackEntries, but rescanned on each call using equals.
      for (int j=0; j<subtitleStreams.length; j++) {
         if (subtitleStreams[j].getPlacement().equals(Placement.SECONDARY))
            return true;
      }
      return false;
   }
}
