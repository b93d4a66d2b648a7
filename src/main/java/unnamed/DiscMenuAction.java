package unnamed;

public class DiscMenuAction implements TrackSelector {
   
   protected BaseMenuXlet xlet;
   
   public DiscMenuAction (BaseMenuXlet xlet) {
      this.xlet = xlet;
   }
   
   /**
    * Subtitle and audio state is logged before and after the reset steps, so the log shows what
    * they changed.
    */
   public void performAction() {
      Log.log( 2,
               "VAMDiscMenuAction - performAction - xlet.getCurrentPlaylist().getSubtitlesStream() = "
                       + ((DiscXlet) xlet).getKeyHandler().getSubtitlesStream()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - xlet.getCurrentPlaylist().isShowingSubtitles() = "
                       + ((DiscXlet) xlet).getKeyHandler().isShowingSubtitles()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - xlet.getFeatureSubtitles() = "
                       + ((DiscXlet) xlet).getAudioStream()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - xlet.isShowingFeatureSubtitles() = "
                       + ((DiscXlet) xlet).isSubtitleOn()
                       );
      // The highlight test reads menu and pending-track state before setPriority and clearState
      // run. The player reset comes last.
      if (xlet.isShowingMenu() && xlet.getPendingTrack() == null)
         RegisterState.setHighlight( true );
      xlet.setPriority( 0 );
      xlet.clearState();
      Log.log( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getCurrentPlaylist().getSubtitlesStream() = "
                       + ((DiscXlet) xlet).getKeyHandler().getSubtitlesStream()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getCurrentPlaylist().isShowingSubtitles() = "
                       + ((DiscXlet) xlet).getKeyHandler().isShowingSubtitles()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - after - xlet.getFeatureSubtitles() = "
                       + ((DiscXlet) xlet).getAudioStream()
                       );
      Log.log( 2,
               "VAMDiscMenuAction - performAction - after - xlet.isShowingFeatureSubtitles() = "
                       + ((DiscXlet) xlet).isSubtitleOn()
                       );
      ((DiscXlet) xlet).resetPlayer();
   }

}
