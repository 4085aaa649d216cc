/*
 * Logs an error when a RemoveClipContentTask started by onItemDeleted reports failure; a
 * successful result does nothing.
 */
package ora.lib.clipboardmanager.ui.presenter;

import clipboard.task.RemoveClipContentTask;

public final class ClearCallback implements RemoveClipContentTask.Callback {
    @Override
    public final void onComplete(boolean success) {
        if (!success) {
            ClipboardManagerPresenter.LOGGER.error("Fail to delete clip content", null);
        }
    }
}
