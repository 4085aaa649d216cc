/*
 * Runnable whose work depends on type. Type 0 takes a FenbeVexMainPresenter and a PhotoAlbum,
 * clears the deleted and kept flags of each photo, removes their ids from the selection store, and
 * then posts a follow-up to the presenter's main handler no sooner than one second after
 * startTime. Any other type treats the target as a QuanoNexMainPresenter and the payload as a list
 * to show in its ShredFileView.
 */
package fenbevex.task;

import android.os.Handler;

import java.util.List;

import app.bridge.TaskDispatchRunnable;
import mvp.PresenterBase;
import quanonex.view.ShredFileView;
import ora.lib.quanonex.ui.presenter.QuanoNexMainPresenter;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;
import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;

public final class PresenterCallbackTask implements Runnable {
    public final int type;
    public final PresenterBase target;
    public final Object payload;
    public final long startTime;

    public PresenterCallbackTask(PresenterBase presenterBase, Object obj, long time, int type) {
        this.type = type;
        this.target = presenterBase;
        this.payload = obj;
        this.startTime = time;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FenbeVexMainPresenter fenbeVexMainPresenter = (FenbeVexMainPresenter) this.target;
                PhotoAlbum photoAlbum = (PhotoAlbum) this.payload;
                Handler handler = fenbeVexMainPresenter.mainHandler;

                // The in-memory flags and the stored selection are both cleared, so the album and
                // the store agree before the follow-up runs.
                for (AlbumPhoto albumPhoto : photoAlbum.photos) {
                    albumPhoto.deleted = false;
                    albumPhoto.kept = false;
                    fenbeVexMainPresenter.albumManager.selectionStore.removeId(albumPhoto.id);
                }

                TaskDispatchRunnable callback = new TaskDispatchRunnable(3, fenbeVexMainPresenter, photoAlbum);
                // Example: if 250 ms have passed, the follow-up waits 750 ms; after more than 1000
                // ms it is posted at once.
                long currentTimeMillis = System.currentTimeMillis() - this.startTime;
                if (currentTimeMillis <= 1000) {
                    handler.postDelayed(callback, 1000 - currentTimeMillis);
                } else {
                    handler.post(callback);
                }
                return;
            default:
                // Every non-zero type takes this path, and a target that is not a
                // QuanoNexMainPresenter throws ClassCastException.
                PresenterBase shredderPresenter = (QuanoNexMainPresenter) this.target;
                List list = (List) this.payload;
                int flags = QuanoNexMainPresenter.FLAGS;
                ShredFileView shredFileView = (ShredFileView) shredderPresenter.view;
                if (shredFileView != null) {
                    shredFileView.showFileList(list);
                    // In this branch the long is compared with 200 rather than used as a start
                    // time: below 200 only the list is shown, and at 200 or more the empty view is
                    // shown as well. With no view attached, nothing happens.
                    if (this.startTime < 200) {
                        return;
                    }
                    shredFileView.showEmptyView();
                    return;
                }
        }
    }

}
