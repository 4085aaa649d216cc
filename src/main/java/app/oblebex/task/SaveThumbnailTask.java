/*
 * Saves a tab's thumbnail. It records the tab id and bitmap in static fields of FavIconCache, then
 * writes the bitmap as a JPEG file at the path TabFileUtils gives for that tab.
 */
package app.oblebex.task;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.browser.FavIconCache;
import app.browser.TabController;
import fileutil.FileUtils;
import utils.PackageUtils;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;
import app.common.TabFileUtils;

public final class SaveThumbnailTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final Bitmap thumbnail;

    public SaveThumbnailTask(WebBrowserTabPresenter webBrowserTabPresenter, long tabId, Bitmap bitmap) {
        this.presenter = webBrowserTabPresenter;
        this.tabId = tabId;
        this.thumbnail = bitmap;
    }

    public final void run() {
        TabController tabController = this.presenter.tabSession;
        long tabId = this.tabId;
        Bitmap bitmap = this.thumbnail;
        // Keep the latest thumbnail in memory
        FavIconCache.lastUpdateTime = tabId;
        // Both static fields are overwritten on each call, so they hold only the most recent tab
        // id and bitmap.
        FavIconCache.cachedIcon = bitmap;
        File thumbnailFile = TabFileUtils.getThumbnailFile(tabController.context, tabId);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // The parent folder is created first, so the stream can open even when the folder does not
        // exist yet.
        FileUtils.ensureParentDir(thumbnailFile);
        try (FileOutputStream fileOutputStream = new FileOutputStream(thumbnailFile)) {
            // Quality 100 is the top of the 0 to 100 JPEG scale.
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            // A failed write is only logged; the in-memory copy set above stays in place.
            PackageUtils.logger.error(null, e);
            TabController.LOG.error("Fail to save thumbnail, file: " + thumbnailFile.getAbsolutePath() + ", tabId: " + tabId, null);
        }
    }
}
