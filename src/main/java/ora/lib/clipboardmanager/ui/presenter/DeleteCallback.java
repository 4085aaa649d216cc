/*
 * Logs an error when the DeleteClipContentTask started by onItemSelected reports failure; success
 * is silent.
 */
package ora.lib.clipboardmanager.ui.presenter;

import clipboard.task.DeleteClipContentTask;

public final class DeleteCallback implements DeleteClipContentTask.Callback {
    @Override
    public final void onComplete(boolean success) {
        if (!success) {
            ClipboardManagerPresenter.LOGGER.error("Fail to delete clip content", null);
        }
    }
}
