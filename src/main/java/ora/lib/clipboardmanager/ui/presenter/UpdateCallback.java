package ora.lib.clipboardmanager.ui.presenter;

import clipboard.task.UpdateClipContentTask;
import s40.ClipContentChangedEvent;
import imageloader.ImageLoader;

/** After an edit the history screens reload through the clip-changed event; a failure is logged. */
public final class UpdateCallback implements UpdateClipContentTask.Callback {
    @Override
    public final void onComplete(boolean success) {
        if (!success) {
            ClipboardManagerPresenter.LOGGER.error("Fail to update clip content", null);
        }
        ImageLoader.getDefault().post(new ClipContentChangedEvent());
    }
}
