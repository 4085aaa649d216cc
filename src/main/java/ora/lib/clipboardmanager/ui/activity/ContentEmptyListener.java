package ora.lib.clipboardmanager.ui.activity;

import task.CopyClipTask;

/**
 * The copy result is ignored; nothing on screen changes after a copy.
 */
public final class ContentEmptyListener implements CopyClipTask.Listener {

    @Override
    public final void onComplete(boolean isEmpty) {
        // Nothing to do when the task completes
    }
}
