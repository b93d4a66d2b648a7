/*
 * Switches playback to the stream of the current episode that matches the selected language,
 * optionally playing a completion item first. performAction finds the stream's playlist number,
 * then for the default language or one of the three backup ControlIds looks for a completion item.
 * If one exists and no saved seek time for the same stream is pending, it plays that item with an
 * ActionRunnable wrapping this as its completion action; otherwise it calls commit at once. commit
 * copies the track choice from the playing feature to the new stream, stores its start time as the
 * seek time and starts the playlist.
 */
package unnamed;

//stream selection handler
public class StreamSelector implements TrackSelector {
    protected BaseMenuXlet xlet;
    protected int episodeIndex;
    /**
     * Playlist number of the stream chosen by performAction; commit starts this playlist.
     */
    public int streamIndex;
    /**
     * Player state for streamIndex, set in performAction. commit and updateTrackSelection need it
     * to be set.
     */
    public MenuItem current;

    public void performAction() {
        int completionNumber = -1;
        MenuItem completionItem = null;

        try {
            // Any NullPointerException from the lookup, such as a missing playlist for the current
            // language, retries with ControlId.DEFAULT. If the retry fails too, the exception
            // leaves performAction.
            streamIndex = xlet.getPlaybackManager().findPlaylistByIndexAndLanguage((byte)119, episodeIndex, xlet.getCurrentLanguage()).getNumber();
        } catch(NullPointerException e) {
            streamIndex = xlet.getPlaybackManager().findPlaylistByIndexAndLanguage((byte)119, episodeIndex, ControlId.DEFAULT).getNumber();
        }

        //find an item to play before switching
        if(xlet.getLanguageMode() == ControlId.DEFAULT) {
            // Existence is checked for this episode, but the number comes from a lookup by
            // ControlId.DEFAULT language alone.
            if(xlet.getPlaybackManager().findPlaylistByIndex((byte)120, episodeIndex) != null) {
                completionNumber = xlet.getPlaybackManager().findPlaylistByLanguage((byte)120, ControlId.DEFAULT).getNumber();
                completionItem = xlet.getPlayer().getStateAt(completionNumber);
            }
        } else if((xlet.getCurrentLanguage() == ControlId.BACKUP_GROUP) || (xlet.getCurrentLanguage() == ControlId.BACKUP_FIRST) || (xlet.getCurrentLanguage() == ControlId.BACKUP_SECOND)) {
            if(xlet.getPlaybackManager().findPlaylistByIndex((byte)121, episodeIndex) != null) {
                completionNumber = xlet.getPlayer().findPlaylistByLanguage((byte)121, xlet.getCurrentLanguage()).getNumber();
                completionItem = xlet.getPlayer().getStateAt(completionNumber);
            }
        }

        current = xlet.getPlayer().getStateAt(streamIndex);
        // The active node is removed from the playback manager before either path starts playback.
        xlet.getPlaybackManager().removeItem(xlet.getActiveNode());

        if(completionItem != null) {
            // A saved seek time for the same stream skips the completion item and switches
            // straight away.
            if((xlet.getPlaybackManager().getResumeHandler().getIndex() == streamIndex) && (xlet.getPlaybackManager().getResumeHandler().getSeekTime() != -1L)) {
                commit();
            } else {
                // The completion item plays first, and the switch is left to the action attached
                // to its completion.
                completionItem.setOnComplete(new ActionRunnable(this));
                xlet.clearActiveNode();
                completionItem.play();
            }
        } else {
            commit();
        }
    }

    /**
     * Requires performAction to have set current. Track selection runs before the seek time is
     * copied from current's start time, cast to int, and the playlist is started last.
     */
    public void commit() {
        updateTrackSelection();
        xlet.getPlaybackManager().getResumeHandler().setSeekTime((int) current.getStartTime());
        xlet.clearActiveNode();
        xlet.getPlaybackManager().startPlaylist(1, 2, streamIndex);
    }

    public void updateTrackSelection() {
        // The resume handler both listens to the new stream's playlist events and is pointed at it
        // as its item.
        current.setPlaylistListener(xlet.getPlaybackManager().getResumeHandler());
        // The feature that is still playing, whose track at xlet.getAudioStream() decides which
        // branch copies the selection.
        MainItem feature = xlet.getPlayer().getCurrentItem();
        xlet.getPlaybackManager().getResumeHandler().setItem(current);

        //carry the kind of track selected for the title over to the new stream
        if((feature.getTrack(xlet.getAudioStream()).getType() == TrackType.PRIMARY) || (feature.getTrack(xlet.getAudioStream()).getType() == TrackType.PRIMARY_ALTERNATE)) {
            int trackIndex = 1;

            // Track indexes start at 1. Setting i to the count ends the loop after the first
            // match, and trackIndex stays 1 if no primary track is found.
            for(int i = 1; i <= current.getTrackCount(); i++) {
                if((current.getTrack(i).getType() == TrackType.PRIMARY) || (current.getTrack(i).getType() == TrackType.PRIMARY_ALTERNATE)) {
                    trackIndex = i;
                    i = current.getTrackCount();
                }
            }

            // Example: new-stream tracks [SECONDARY, PRIMARY_ALTERNATE, PRIMARY] give trackIndex
            // 2, the first primary-type track.
            current.selectTrack(trackIndex);

            //Reselect previous language
            if((current.getTrack(trackIndex).getType() == TrackType.PRIMARY) && (((feature.getSubTrack(xlet.getPlayer().getSubIndex())).getPlacement() == Placement.OVERLAY))) {
                // Only a PRIMARY choice with an overlay sub track in the feature enables the
                // matching overlay sub track in the new stream.
                selectLanguage(current.getTrack(trackIndex).getLanguage());
            }
        } else if(feature.getTrack(xlet.getAudioStream()).getType() == TrackType.SUB_PICTURE) {
            // trackIndex starts at the current index, so the selection stays the same when no match is
            // found.
            int trackIndex = current.getCurrentIndex();
            // Group of the feature's selected SUB_PICTURE track, matched against the new stream's
            // tracks and sub tracks.
            int groupId = feature.getTrack(xlet.getAudioStream()).getGroupId();

            for(int i = 1; i <= current.getTrackCount(); i++) {
                if((current.getTrack(i).getType() == TrackType.SUB_PICTURE) && (current.getTrack(i).getGroupId() == groupId)) {
                    trackIndex = i;
                    i = current.getTrackCount();
                }
            }

            current.selectTrack(trackIndex);

            // The sub track is carried over only when the feature's current sub track is
            // SUB_PICTURE in the same group.
            if(((feature.getSubTrack(feature.getCurrentSubTrackIndex())).getType() == TrackType.SUB_PICTURE) && ((feature.getSubTrack(feature.getCurrentSubTrackIndex())).getGroupId() == groupId)) {
                for(int k = 1; k <= current.getSubTrackCount(); k++) {
                    if((current.getSubTrack(k).getType() == TrackType.SUB_PICTURE) && (current.getSubTrack(k).getGroupId() == groupId)) {
                        current.selectSubTrack(k);
                        current.setSubTrackEnabled(true);
                        // Setting k past the count ends the loop at the first matching sub track.
                        k = current.getSubTrackCount() + 1;
                    }
                }
            }
        } else if((current.getTrack(current.getCurrentIndex()).getType() == TrackType.SECONDARY) && !current.isSubTrackEnabled()) {
            // Reached when the feature's track is neither primary-type nor SUB_PICTURE. It then
            // turns on subtitles in the language of the new stream's current SECONDARY track if
            // they are off.
            selectLanguage(current.getTrack(current.getCurrentIndex()).getLanguage());
        }
    }

    //enables the first overlay sub track in the given language
    public void selectLanguage(ControlId language) {
        // Languages are compared with ==. If nothing matches, sub track selection and enablement
        // are left as they were.
        for(int j = 1; j <= current.getSubTrackCount(); j++) {
            if((current.getSubTrack(j).getPlacement() == Placement.OVERLAY) && (current.getSubTrack(j).getLanguage() == language)) {
                current.selectSubTrack(j);
                current.setSubTrackEnabled(true);
                j = current.getSubTrackCount() + 1;
            }
        }
    }

    public int getStreamIndex() {
        return streamIndex;
    }
}
