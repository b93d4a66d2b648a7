/*
 * Returns the player from playback to the disc menu. It resets the xlet's priority and state, then
 * calls returnToMenu, logging the subtitle settings before and after the reset so that any change
 * the reset makes shows in the log.
 */
package unnamed;

public class DiscMenuAction implements TrackSelector {
   
   protected BaseMenuXlet xlet;
   
   public DiscMenuAction (BaseMenuXlet xlet) {
      this.xlet = xlet;
   }
   
   public void performAction() {
      Log.write( 2,
               "VAMDiscMenuAction - performAction - xlet.getCurrentPlaylist().getSubtitlesStream() = "
                       + xlet.getKeyHandler().getSubtitleStream()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - xlet.getCurrentPlaylist().isShowingSubtitles() = "
                       + xlet.getKeyHandler().isShowingSubtitles()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - xlet.getFeatureSubtitles() = "
                       + xlet.getFeatureSubtitles()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - xlet.isShowingFeatureSubtitles() = "
                       + xlet.isSubtitleOn()
                       );
      // Highlighting is turned on only when a menu is already showing and no track is pending;
      // otherwise the register is left as it is.
      if (xlet.isShowingMenu() && xlet.getPendingTrack() == null)
         RegisterState.setHighlight( true );
      // Priority drops to 0 and state is cleared before the "after" logs and returnToMenu, so the
      // menu opens on reset state.
      xlet.setPriority( 0 );
      xlet.clearState();
      Log.write( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getCurrentPlaylist().getSubtitlesStream() = "
                       + xlet.getKeyHandler().getSubtitleStream()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getCurrentPlaylist().isShowingSubtitles() = "
                       + xlet.getKeyHandler().isShowingSubtitles()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getFeatureSubtitles() = "
                       + xlet.getFeatureSubtitles()
                       );
      Log.write( 2,
               "VAMDiscMenuAction - performAction - after - xlet.isShowingFeatureSubtitles() = "
                       + xlet.isSubtitleOn()
                       );
      // Runs last, after every reset above has taken effect.
      xlet.returnToMenu();
   }

}
