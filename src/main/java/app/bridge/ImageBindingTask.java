/*
 * Runnable carrying two objects whose roles depend on taskType. run casts them and then passes a
 * Cj and a bitmap to lj_2.a, stores a video response on an ad presenter, or shows a bitmap on an
 * update dialog. The caller must pass objects of the classes that the chosen taskType expects.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.view.View;

import app.update.DialogImageTask;
import app.update.UpdateDialog;

import com.applovin.impl.rf_2;
import com.inmobi.media.Cj;
import com.inmobi.media.lj_2;

import app.adload.AdLoadTask;

import media.VideoSize;

import app.adpresenter.AdPresenter;

public final class ImageBindingTask implements Runnable {

    public final int taskType;

    public final Object first;

    public final Object second;

    public ImageBindingTask(int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                lj_2.a((Cj) this.first, (Bitmap) this.second);
                return;
            case 1: {
                AdLoadTask task = (AdLoadTask) this.first;
                VideoSize response = (VideoSize) this.second;
                AdPresenter.EventListener listener = task.listener;
                AdPresenter presenter = listener.presenter;
                // The response is stored before event 25 is sent, so a listener that reads
                // currentResponse while handling the event sees this one.
                presenter.currentResponse = response;
                presenter.listeners.sendEvent(25, new rf_2(response));
                return;
            }
            default: {
                DialogImageTask task = (DialogImageTask) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                UpdateDialog dialog = task.dialog;
                // A detached dialog drops the bitmap and leaves the view untouched.
                if (!dialog.isDetached()) {
                    dialog.indicatorImage.setImageBitmap(bitmap);
                    // The image shows only once a bitmap arrives.
                    dialog.indicatorImage.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
