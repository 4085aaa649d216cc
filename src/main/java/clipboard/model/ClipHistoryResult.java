package clipboard.model;

import java.util.ArrayList;

import ora.lib.clipboardmanager.model.ClipContent;

/**
 * What the clipboard screen shows: the current clip (its text and record) and the older clips,
 * newest first.
 */
public final class ClipHistoryResult {
    public String currentText;
    public ClipContent currentClip;
    public final ArrayList<ClipContent> historyClips = new ArrayList<>();
}
