/*
 * Permanently deletes the given recycle-bin photos. Each photo is removed from the presenter's
 * current album and from the selection store, and its file is deleted if present. The deleted
 * paths are passed to FileListStore in batches, and a RecycleBinRefreshTask reporting the result
 * is posted to the main handler no sooner than one second after startTime.
 */
package fenbevex.task;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileutil.FileListStore;
import ora.lib.fenbevex.ui.presenter.FenbeVexRecycleBinPresenter;
import fenbevex.model.AlbumPhoto;

public final class RecycleBinDeleteTask implements Runnable {
    public final FenbeVexRecycleBinPresenter presenter;
    public final List items;
    public final Context context;
    public final long callbackArg;
    public final String title;
    public final long startTime;

    public RecycleBinDeleteTask(FenbeVexRecycleBinPresenter presenter, List items, Context context, long callbackArg, String title, long startTime) {
        this.presenter = presenter;
        this.items = items;
        this.context = context;
        this.callbackArg = callbackArg;
        this.title = title;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        FenbeVexRecycleBinPresenter fenbeVexRecycleBinPresenter = this.presenter;
        var handler = fenbeVexRecycleBinPresenter.mainHandler;
        ArrayList arrayList = new ArrayList();
        var mainListIterator = items.iterator();
        int i = 0;

        while (mainListIterator.hasNext()) {
            AlbumPhoto album = (AlbumPhoto) mainListIterator.next();
            i++;
            arrayList.add(album.path);
            // items must be a separate list from currentAlbum.photos, because photos are removed
            // from that list while items is being iterated.
            fenbeVexRecycleBinPresenter.currentAlbum.photos.remove(album);
            fenbeVexRecycleBinPresenter.albumManager.selectionStore.removeId(album.id);
            var file = new File(album.path);
            if (file.exists()) {
                file.delete();
            }

            // 每 100 个文件提交一次
            if (i % 100 == 0) {
                FileListStore.syncPaths(this.context, arrayList);
                arrayList.clear();
            }
        }

        FileListStore.syncPaths(this.context, arrayList);
        // callbackArg is passed through as the refresh task's totalSize, and items as its list, so
        // the completion count is the number of items processed.
        RecycleBinRefreshTask recycleBinRefreshTask = new RecycleBinRefreshTask(fenbeVexRecycleBinPresenter, this.callbackArg, this.items, this.title);
        var currentTimeMillis = System.currentTimeMillis() - this.startTime;
        if (currentTimeMillis <= 1000) {
            handler.postDelayed(recycleBinRefreshTask, 1000 - currentTimeMillis);
        } else {
            handler.post(recycleBinRefreshTask);
        }
    }

}
