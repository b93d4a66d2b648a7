/*
 * Drives a grid of episode buttons in which episode number n sits at position n %
 * episodesPerColumn() within column n / episodesPerColumn(). Up and down therefore step the number
 * by one, and left and right step it by episodesPerColumn(). Buttons are mapped to numbers by
 * findEpisodeNumberFromButton and back by findButtonForEpisode, and RowItem buttons share that
 * number space through getRowNumber. When TrackItem buttons exist, updateHighlight and
 * updateRowHighlight move a CursorMenu indicator and toggle cursor animation depending on whether
 * the current track is SUB_PICTURE. The default selection is the pinned index, then the episode
 * matching RegisterState.getLanguageState(), then 0.
 */
package unnamed;

public class EpisodeMenu extends SelectorMenu implements SubtitleMenu {
    /**
     * When not -1 it overrides the default selection. onItemSelected sets it to the chosen index
     * for DelayedEffect buttons and to -1 otherwise. Java starts it at 0, so getDefaultIndex
     * returns 0 until setPinnedIndex(-1) has been called.
     */
    protected int pinnedIndex;
    /**
     * hasTrackItem gates all indicator and animation work, and it also means the cursor is cast to
     * CursorMenu. updateRowHighlight acts only when highlightEnabled is also true.
     */
    protected boolean hasTrackItem, highlightEnabled;

    /**
     * hasTrackItem is only ever set true here. Setting i to the length stops the loop at the
     * first TrackItem.
     */
    public void setButtons(TrackSelector buttons[]) {
        super.setButtons(buttons);

        for(int i = 0; i < this.buttons.length; ++i) {
            if(this.buttons[i] instanceof TrackItem) {
                hasTrackItem = true;
                i = this.buttons.length;
            }
        }
    }

    /**
     * Example: with pinnedIndex -1, buttons [RowItem, EpisodeItem 3] and language state 3, the
     * scan returns 1. If no EpisodeItem matches, the result is 0.
     */
    public int getDefaultIndex() {
        if(pinnedIndex != -1) {
            return pinnedIndex;
        }

        for(int index = 0; index < buttons.length; index++) {
            if((buttons[index] instanceof EpisodeItem) && (((EpisodeItem)buttons[index]).episodeNumber == RegisterState.getLanguageState())) {
                return index;
            }
        }

        return 0;
    }

    /**
     * The result is the language state value itself, not a button index. It is returned only if
     * some EpisodeItem carries that number, and -1 otherwise.
     */
    public int findCurrentItem(int language) {
        for(int i = 0; i < buttons.length; i++) {
            if((buttons[i] instanceof EpisodeItem) && (((EpisodeItem)buttons[i]).episodeNumber == RegisterState.getLanguageState())) {
                return RegisterState.getLanguageState();
            }
        }

        return -1;
    }

    /**
     * When track items are present the cursor must be a CursorMenu, because it is cast to one here
     * to stop its animation after the superclass deactivates.
     */
    public void onDeactivate() {
        super.onDeactivate();

        if(hasTrackItem) {
            ((CursorMenu)getCursor()).setAnimating(false);
        }
    }

    public void onActivate() {
        // Positions the indicator and sets its animation before the superclass activation runs.
        updateHighlight(true);
        super.onActivate();
    }

    /**
     * The indicator goes to each TrackItem whose group id matches the main track's group and whose
     * track index equals the current index. The loop does not stop, so if several match the last
     * one keeps the indicator. When the current track is not SUB_PICTURE, animation is switched
     * off instead.
     */
    protected void updateHighlight(boolean animate) {
        // getCurrentIndex starts at 1, as getTrack does.
        if(hasTrackItem && (xlet.getPlaybackManager().getCurrentItem().getTrack(xlet.getPlaybackManager().getCurrentItem().getCurrentIndex()).getType().equals(TrackType.SUB_PICTURE))) {
            int current = xlet.getPlaybackManager().getCurrentItem().getMainTrack().getGroupId();

            //move the indicator to the button of the current group and track
            for(int i = 0; i < buttons.length; ++i) {
                if(buttons[i] instanceof TrackItem) {
                    if((current == ((TrackItem)buttons[i]).getGroupId()) && (xlet.getPlaybackManager().getCurrentItem().getCurrentIndex() == ((TrackItem)buttons[i]).getTrackIndex())) {
                        ((CursorMenu)getCursor()).moveIndicator(i, 0);
                        ((CursorMenu)getCursor()).setAnimating(animate);
                    }
                }
            }
        } else if(hasTrackItem) {
            ((CursorMenu)getCursor()).setAnimating(false);
        }
    }

    public void onSelectIndex(int index) {
        // Drops the indicator from every TrackItem before the superclass handles the selection.
        clearSpecialItems();
        super.onSelectIndex(index);
    }

    /**
     * The parent is reopened at its own selection first, so the call works up the whole chain of
     * parents. If this menu is the active node, the default index is selected. Otherwise the
     * indicators are cleared, the highlight is refreshed and the cursor jumps to the given index.
     */
    public void open(int index) {
        if(getParent() != null) {
            getParent().open(getParent().getSelection());
        }

        if(xlet.getActiveNode() == this) {
            onSelectIndex(getDefaultIndex());
        } else {
            clearSpecialItems();
            updateHighlight(true);
            getCursor().jumpTo(index);
        }

        // Runs in both branches and uses the default index rather than the index passed in.
        onItemChange(getDefaultIndex());
    }

    public void clearSpecialItems() {
        // Only TrackItem positions have their indicator cleared; other buttons are left alone.
        for(int index = 0; index < buttons.length; index++) {
            if(buttons[index] instanceof TrackItem) {
                ((CursorMenu)getCursor()).clearIndicator(index);
            }
        }
    }

    public void onMoveTo(int index) {
        // Sets the animation for the target button before the superclass moves to it.
        updateRowHighlight(index);
        super.onMoveTo(index);
    }

    public void onItemChange(int newButtonIndex) {
        // Sets the animation for the new button before the superclass handles the change.
        updateRowHighlight(newButtonIndex);
        super.onItemChange(newButtonIndex);
    }

    /**
     * The length check stops an index past the end from being read. A non-SUB_PICTURE current
     * track turns animation off, and buttons other than TrackItem turn it on.
     */
    protected void updateRowHighlight(int newButtonIndex) {
        if(hasTrackItem && highlightEnabled && (buttons.length > newButtonIndex)) {
            if(!xlet.getPlaybackManager().getCurrentItem().getTrack(xlet.getPlaybackManager().getCurrentItem().getCurrentIndex()).getType().equals(TrackType.SUB_PICTURE)) {
                ((CursorMenu)getCursor()).setAnimating(false);
            } else if(buttons[newButtonIndex] instanceof TrackItem) {
                // Compared against each TrackItem's track index.
                int currentTrackIndex = xlet.getPlaybackManager().getCurrentItem().getCurrentIndex();
                // Example: a TrackItem with group 2 and track 3, while the main track's group is 2
                // and the current index is 3, gives animate false. With current index 4 it gives
                // true.
                boolean isCurrentGroup = (((TrackItem)buttons[newButtonIndex]).getGroupId() == xlet.getPlaybackManager().getCurrentItem().getMainTrack().getGroupId());
                //no animation over the button of the track that is already playing
                boolean animate = (isCurrentGroup && (currentTrackIndex == ((TrackItem)buttons[newButtonIndex]).getTrackIndex())) ? false : true;
                ((CursorMenu)getCursor()).setAnimating(animate);
            } else {
                ((CursorMenu)getCursor()).setAnimating(true);
            }
        }
    }

    public void onItemSelected(int menuIndex) {
        // In menu mode 1, choosing an episode stops the feature, resets the playlist and links the
        // top menu end, all before the superclass handles the selection.
        if((xlet.getMenuMode() == 1) && buttons[menuIndex] instanceof EpisodeItem) {
            xlet.getPlaybackManager().stopFeature();
            xlet.getPlaybackManager().resetPlaylist();
            xlet.getPlaybackManager().linkTopMenuEnd();
        }

        // DelayedEffect buttons pin their own index so that later default lookups return to them.
        if(buttons[menuIndex] instanceof DelayedEffect) {
            setPinnedIndex(menuIndex);
        } else {
            setPinnedIndex(-1);
        }

        super.onItemSelected(menuIndex);
    }

    /**
     * With wrap disabled, an episode in the first column leaves the menu. Otherwise left moves one
     * column back. A first-column episode wraps to the last column, and a RowItem steps to the
     * button before it.
     */
    public void moveLeft() {
        if(!isWrapEnabled() && (buttons[getSelection()] instanceof EpisodeItem) && (((EpisodeItem)buttons[getSelection()]).episodeNumber < xlet.episodesPerColumn())) {
            exitMenu();
        } else {
            // For a RowItem selection, episodeNumber holds the row's number; for any other
            // non-episode button it is -1.
            int newButtonIndex = -1, episodeNumber = findEpisodeNumberFromButton(getSelection());

            if((episodeNumber != -1) && isInFirstRow(episodeNumber) && (buttons[getSelection()] instanceof EpisodeItem)) {
                //wrap around to the last episode on the same row
                int row = episodeNumber % xlet.episodesPerColumn();
                Log.write(2, "EpisodeMenu - onLeft - row = " + row);
                // Takes the last button's number and looks it up as an episode. The result is -1
                // if no EpisodeItem carries that number.
                int lastEpisodeIndex = findButtonForEpisode(findEpisodeNumberFromButton(getButtonCount() - 1));

                if(lastEpisodeIndex != -1) {
                    int lastEpisodeNumber = getEpisodeNumber(lastEpisodeIndex);
                    Log.write(2, "EpisodeMenu - onLeft - lastEpisodeNumber = " + lastEpisodeNumber);

                    if(lastEpisodeNumber != -1) {
                        Log.write(2, "EpisodeMenu - onLeft - (lastEpisodeNumber % xlet.episodesPerColumn()) = " + (lastEpisodeNumber % xlet.episodesPerColumn()));
                        Log.write(2, "EpisodeMenu - onLeft - (lastEpisodeNumber % xlet.episodesPerColumn()) <= row = " + ((lastEpisodeNumber % xlet.episodesPerColumn()) <= row));

                        // Example with episodesPerColumn 5: from episode 2 (row 2) with last
                        // episode 11 (row 1), 1 <= 2, so the cursor lands on episode 11, because
                        // the last column does not reach row 2.
                        if((lastEpisodeNumber % xlet.episodesPerColumn()) <= row) {
                            newButtonIndex = lastEpisodeIndex;
                        } else {
                            // Example: from episode 1 (row 1) with last episode 13 (row 3), the
                            // loop steps 13, 12, 11 and stops at 11, the same row in the last
                            // column.
                            int currentEpisodeNumber = lastEpisodeNumber;

                            while((currentEpisodeNumber % xlet.episodesPerColumn()) > row) {
                                Log.write(2, "EpisodeMenu - onLeft - in while - (lastEpisodeNumber % xlet.episodesPerColumn()) <= row = " + ((currentEpisodeNumber % xlet.episodesPerColumn()) <= row));
                                --currentEpisodeNumber;
                            }

                            newButtonIndex = findButtonForEpisode(currentEpisodeNumber);
                        }
                    }
                }
            } else if(episodeNumber != -1) {
                // A RowItem selection moves to the previous button index whatever that button is.
                if(!(buttons[getSelection()] instanceof EpisodeItem)) {
                    newButtonIndex = (getSelection() - 1);
                } else {
                    // Example with episodesPerColumn 5: episode 7 looks for episode 2. If that has
                    // no button, newButtonIndex stays -1 and nothing moves.
                    int currentEpisodeIndex = findButtonForEpisode(episodeNumber - xlet.episodesPerColumn());

                    if(currentEpisodeIndex != -1) {
                        newButtonIndex = currentEpisodeIndex;
                    }
                }
            }

            // No target found, so the selection and highlight are left unchanged.
            if(newButtonIndex == -1) {
                return;
            }

            onMoveTo(newButtonIndex);

            // After the move, the button at the now-current selection is selected again only if
            // the cursor was highlighted.
            if(getCursor().isHighlighted()) {
                getCursor().selectButton(getSelection());
            }
        }
    }

    public void moveRight() {
        int newButtonIndex = -1, episodeNumber = findEpisodeNumberFromButton(getSelection());
        // The column index of the last button's number. Example: episodesPerColumn 5 and last
        // episode 11 give column 2.
        int lastRowAvailable = findEpisodeNumberFromButton(getButtonCount() - 1) / xlet.episodesPerColumn();

        // Right moves when wrap is on, when the selection is not in the last column, or when the
        // next button is a RowItem whose number equals the current number. Otherwise the menu is
        // exited.
        if((isWrapEnabled() || (episodeNumber / xlet.episodesPerColumn() != lastRowAvailable)) || isSameRowBlock(getSelection() + 1, episodeNumber)) {
            // A RowItem right after the selection takes the move before any episode arithmetic.
            if(getRowNumber(getSelection() + 1) != -1) {
                newButtonIndex = getSelection() + 1;
            } else if(episodeNumber / xlet.episodesPerColumn() == lastRowAvailable) {
                // From the last column, wraps to the same row in the first column. Example with
                // episodesPerColumn 5: episode 11 goes to episode 1.
                newButtonIndex = findButtonForEpisode(episodeNumber % xlet.episodesPerColumn());
            } else {
                // Example: episode 7 looks for episode 12. If that is missing, the move falls back
                // to the last episode's button.
                int currentEpisodeIndex = findButtonForEpisode(episodeNumber + xlet.episodesPerColumn());

                if(currentEpisodeIndex != -1) {
                    newButtonIndex = currentEpisodeIndex;
                } else {
                    newButtonIndex = findButtonForEpisode(findEpisodeNumberFromButton(getButtonCount() - 1));
                }
            }

            if(newButtonIndex == -1) {
                return;
            }

            onMoveTo(newButtonIndex);

            if(getCursor().isHighlighted()) {
                getCursor().selectButton(newButtonIndex);
            }
        } else {
            exitMenu();
        }
    }

    public void moveUp() {
        // The top of a column, where number % episodesPerColumn() is 0, shows a warning instead of
        // moving.
        if(isOnTopLevel()) {
            Dialogs.showTopLevelWarning();
            return;
        }

        int episodeNumber = findEpisodeNumberFromButton(getSelection());

        if(episodeNumber != -1) {
            // Up is one episode number lower. If no button carries that number the selection
            // stays.
            int newButtonIndex = findButtonForEpisode(episodeNumber - 1);

            if(newButtonIndex != -1) {
                onMoveTo(newButtonIndex);
            }
        }
    }

    public void moveDown() {
        // At the bottom of a column, or on the last button's number, focus goes back through
        // xlet.restoreFocus() instead of moving.
        if(isOnBottomLevel()) {
            xlet.restoreFocus();
        } else {
            int episodeNumber = findEpisodeNumberFromButton(getSelection());

            if(episodeNumber != -1) {
                // Down is one episode number higher, with no move when no button matches.
                int newButtonIndex = findButtonForEpisode(episodeNumber + 1);

                if(newButtonIndex != -1) {
                    onMoveTo(newButtonIndex);
                }
            }
        }
    }

    public boolean isOnTopLevel() {
        Log.write(2, "EpisodeMenu - isOnTopLevel - getSelection() = " + getSelection());
        Log.write(2, "EpisodeMenu - isOnTopLevel - findEpisodeNumberFromButton(getSelection()) = " + findEpisodeNumberFromButton(getSelection()));
        Log.write(2, "EpisodeMenu - isOnTopLevel - findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn() == 0 = " + (findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn() == 0));
        // Java's % keeps the sign, so a selection with number -1 gives -1 here and is not treated
        // as top level. Example with episodesPerColumn 5: episode 10 gives 0, which is top.
        return (findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn()) == 0;
    }

    public boolean isOnBottomLevel() {
        Log.write(2, "EpisodeMenu - isOnBottomLevel - getSelection() = " + getSelection());
        Log.write(2, "EpisodeMenu - isOnBottomLevel - findEpisodeNumberFromButton(getSelection()) = " + (findEpisodeNumberFromButton(getSelection())));
        Log.write(2, "EpisodeMenu - isOnBottomLevel - findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn() == xlet.episodesPerColumn() - 1 = " + ((findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn()) == (xlet.episodesPerColumn() - 1)));
        Log.write(2, "EpisodeMenu - isOnBottomLevel - findEpisodeNumberFromButton(getNumButtons() - 1) = " + (findEpisodeNumberFromButton(getButtonCount() - 1)));
        // Example with episodesPerColumn 5 and last episode 11: episode 4 is bottom by row (4 == 5
        // - 1), and episode 11 is bottom because it is the last button's number.
        return ((findEpisodeNumberFromButton(getSelection()) % xlet.episodesPerColumn()) == (xlet.episodesPerColumn() - 1)) || (findEpisodeNumberFromButton(getSelection()) == findEpisodeNumberFromButton(getButtonCount() - 1));
    }

    public void setPinnedIndex(int pin) {
        pinnedIndex = pin;
    }

    /**
     * Returns -1 for a missing array, an index at or past the end, a null slot or a button that is
     * not an EpisodeItem.
     */
    public int getEpisodeNumber(int index) {
        if((buttons == null) || (buttons.length <= index) || (buttons[index] == null) || !(buttons[index] instanceof EpisodeItem)) {
            return -1;
        }

        return ((EpisodeItem)buttons[index]).episodeNumber;
    }

    /**
     * Same guards as getEpisodeNumber, but reads RowItem.getNumber().
     */
    public int getRowNumber(int index) {
        if((buttons == null) || (buttons.length <= index) || (buttons[index] == null) || !(buttons[index] instanceof RowItem)) {
            return -1;
        }

        return ((RowItem)buttons[index]).getNumber();
    }

    //this checks if the button corresponds to an EpisodeItem, and gets the episode number if relevant
    public int findEpisodeNumberFromButton(int buttonIndex) {
        // RowItem numbers come back as if they were episode numbers, so callers compare both kinds
        // in one space. Buttons of any other type give -1.
        if((buttons == null) || (buttons.length <= buttonIndex) || (buttons[buttonIndex] == null)) {
            return -1;
        } else if(buttons[buttonIndex] instanceof EpisodeItem) {
            return getEpisodeNumber(buttonIndex);
        } else if(buttons[buttonIndex] instanceof RowItem) {
            return getRowNumber(buttonIndex);
        }

        return -1;
    }

    /**
     * True only for a RowItem whose number equals rowNum. EpisodeItem buttons, other types and
     * out-of-range indexes give false.
     */
    public boolean isSameRowBlock(int buttonIndex, int rowNum) {
        if((buttons == null) || (buttons.length <= buttonIndex)) {
            return false;
        } else if(buttons[buttonIndex] instanceof EpisodeItem) {
            return false;
        } else if(buttons[buttonIndex] instanceof RowItem) {
            return ((RowItem)buttons[buttonIndex]).getNumber() == rowNum;
        }

        return false;
    }

    public boolean isInFirstRow(int episodeNumber) {
        // Example with episodesPerColumn 5: episodes 0 to 4 form the first column.
        return episodeNumber < xlet.episodesPerColumn();
    }

    /**
     * A linear scan that returns the first EpisodeItem index with that number, or -1. RowItem
     * buttons are never returned.
     */
    public int findButtonForEpisode(int episodeNumber) {
        for(int i = 0; i < buttons.length; ++i) {
            if((buttons[i] instanceof EpisodeItem) && (((EpisodeItem)buttons[i]).episodeNumber == episodeNumber)) {
                return i;
            }
        }

        return -1;
    }
}
