/*
 * Restores recycle-bin photos: each one has its deleted flag cleared and its kept flag set, and is
 * saved through albumManager.updatePhoto. A vk_2 built with the presenter is then posted to its
 * main handler no sooner than one second after startTime.
 */
package fenbevex.task;

import android.os.Handler;

import com.ironsource.vk_2;

import java.util.List;

import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import fenbevex.model.AlbumPhoto;

public final class RecycleBinMarkRunnable implements Runnable {
    public final FenbeVexRecycleBinPresenter presenter;
    public final List items;
    public final long startTime;

    public RecycleBinMarkRunnable(FenbeVexRecycleBinPresenter presenter, List list, long startTime) {
        this.presenter = presenter;
        this.items = list;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        var recycleBinPresenter = presenter;
        var handler = recycleBinPresenter.mainHandler;

        // The list is cast to AlbumPhoto elements without a check, so any other element type fails
        // when the loop reads it.
        for (AlbumPhoto albumPhoto : (List<AlbumPhoto>) items) {
            albumPhoto.deleted = false;
            albumPhoto.kept = true;
            recycleBinPresenter.albumManager.updatePhoto(albumPhoto);
        }

        vk_2 vkRunnable = new vk_2(recycleBinPresenter, 2);
        // Example: 400 ms elapsed gives a 600 ms delay; more than 1000 ms posts at once.
        var currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis <= 1000) {
            handler.postDelayed(vkRunnable, 1000 - currentTimeMillis);
        } else {
            handler.post(vkRunnable);
        }
    }

}
