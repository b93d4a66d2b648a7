package unnamed;

/**
 * Menu item that plays with controller.startPlaylist(2, 8, start time) and, on start, chooses a
 * subtitle stream for the preferred language. Group languages are resolved to an ordered
 * first/second pair, with the second used as a fallback. The chosen stream number and visibility
 * go to Bluray.setSubtitleStream and Bluray.setSubtitleShowing. Back returns to the menu through
 * the controller when there is no fallback item.
 */
public class SubtitleCardPlaylist extends MenuItem {
    /**
     * The node whose subtitle streams setSubtitles reads each time it runs.
     */
    private DataNode playlist;
    protected BaseMenuXlet xlet;
    protected WBController controller;
    /**
     * Holds the resolved preferred language, replaced by the first of the pair when the preference
     * is a group.
     */
    public ControlId language;
    public Stream streams[];
    /**
     * Both default to 1 and are reset to 1 at each setSubtitles that finds streams. 1 with showing
     * false means no match.
     */
    public int streamNumber = 1, backupStreamNumber = 1;
    public boolean streamShowing = false, backupStreamShowing = false;

    public SubtitleCardPlaylist(BaseMenuXlet xlet, DataNode node, WBController controller) {
        super(xlet, node);
        this.playlist = node;
        this.xlet = xlet;
        this.controller = controller;
    }

    public void onStart() {
        super.onStart();
        // Subtitles are chosen after the superclass start handling.
        setSubtitles();
    }

    public void onBack() {
        // Without a fallback item, back leaves through the controller instead of the superclass.
        if(getFallbackItem() != null) {
            super.onBack();
        } else {
            controller.returnToMenu();
        }
    }

    public void play() {
        controller.startPlaylist(2, 8, getStartTime());
    }

    public void setSubtitles() {
        streams = playlist.getSubtitleStreams();
        // The language is updated even when there are no streams, and in that case nothing is sent
        // to Bluray.
        language = LanguageResolver.resolve(Navigation.getPreferredLanguage());
        ControlId backupLanguage = null;

        if(streams.length > 0) {
            Log.write(2, "WarningCardWithSubtitlesPlaylist: in setSubtitles");

            // Other languages leave backupLanguage null, so they get no fallback.
            if(language == ControlId.PRIMARY_GROUP) {
                //resolve the group to a preferred and a fallback language
                ControlId languages[] = getPrimaryLanguages();
                language = languages[0];
                backupLanguage = languages[1];
            } else if(language == ControlId.BACKUP_GROUP) {
                // getBackupLanguages runs before language is reassigned, so its BACKUP_GROUP check
                // still sees the group value.
                ControlId languages[] = getBackupLanguages();
                language = languages[0];
                backupLanguage = languages[1];
            }

            //select subtitles matching the primary language
            streamNumber = 1;
            // The flags are reset so that matches from an earlier call cannot carry over.
            streamShowing = false;
            backupStreamNumber = 1;
            backupStreamShowing = false;

            // The loop does not stop at the first match, so for each language the last matching
            // stream wins.
            for(int i = 0; i < streams.length; i++) {
                // Languages are compared with equals.
                if(streams[i].getLanguage().equals(language)) {
                    Log.write(2, "WarningCardWithSubtitlesPlaylist: found stream language= " + streams[i].getLanguage());
                    streamNumber = streams[i].getNumber();
                    streamShowing = true;
                    Log.write(2, "WarningCardWithSubtitlesPlaylist: stream number = " + streams[i].getNumber() + ", stream showing " + streamShowing);
                }

                // Example: language PRIMARY_SECOND, backup PRIMARY_FIRST, streams [3
                // PRIMARY_FIRST, 5 PRIMARY_SECOND] give stream 5 showing. With only stream 3, the
                // fallback below picks 3.
                if(backupLanguage != null) {
                    if(streams[i].getLanguage().equals(backupLanguage)) {
                        Log.write(2, "WarningCardWithSubtitlesPlaylist: found backup stream language= " + streams[i].getLanguage());
                        backupStreamNumber = streams[i].getNumber();
                        backupStreamShowing = true;
                        Log.write(2, "WarningCardWithSubtitlesPlaylist: backup stream number = " + streams[i].getNumber() + ", stream showing " + streamShowing);
                    }
                }
            }

            //if no subtitles were found that match the primary language, use the backup language

            if(streamNumber == 1 && !streamShowing && backupStreamShowing) {
                // Reached only when no primary match was found and a backup match was.
                streamNumber = backupStreamNumber;
                streamShowing = backupStreamShowing;
            }

            // Sent even when nothing matched, in which case stream 1 is set with showing false.
            Bluray.setSubtitleStream(streamNumber);
            Bluray.setSubtitleShowing(streamShowing);

            Log.write(2, "WarningCardWithSubtitlesPlaylist: BlurayPlayer.getCurrentSubtitle()= " + Bluray.getSubtitleStream());
        }
    }

    /**
     * The default order is first then second. Subtitle mode 1 with the BACKUP_GROUP preference
     * swaps them, making BACKUP_SECOND preferred and BACKUP_FIRST the fallback.
     */
    protected ControlId[] getBackupLanguages() {
        ControlId languages[] = {ControlId.BACKUP_FIRST, ControlId.BACKUP_SECOND};

        //the subtitle mode decides which of the two comes first
        if((Navigation.getSubtitleMode() == 1) && (language == ControlId.BACKUP_GROUP)) {
            languages = new ControlId[]{ControlId.BACKUP_SECOND, ControlId.BACKUP_FIRST};
        }

        return languages;
    }

    /**
     * Subtitle mode 2 with the PRIMARY_GROUP preference makes PRIMARY_SECOND preferred and
     * PRIMARY_FIRST the fallback; otherwise the order is first then second.
     */
    protected ControlId[] getPrimaryLanguages() {
        ControlId languages[] = {ControlId.PRIMARY_FIRST, ControlId.PRIMARY_SECOND};

        //the subtitle mode decides which of the two comes first
        if((Navigation.getSubtitleMode() == 2) && (language == ControlId.PRIMARY_GROUP)) {
            languages = new ControlId[]{ControlId.PRIMARY_SECOND, ControlId.PRIMARY_FIRST};
        }

        return languages;
    }
}
