/*
 * Executes a single job on the calling thread, picked by mode. Modes 0 and 1 hand base and
 * argument to Dk.b and e2_2.a, mode 2 passes a string to an object reached through a
 * ListenerHolder, and mode 3 shows a photo album in the presenter's view when one is attached. The
 * remaining mode shreds a list of ShredFileInfo items with the presenter's FileShredder, reads its
 * cancelled flag before and after each file, and sends ShredProgressUpdate objects through
 * MainThread.post as it goes.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Dk;
import com.inmobi.media.e2_2;

import io.bidmachine.media3.exoplayer.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mvp.PresenterBase;

import ora.lib.quanonex.ui.presenter.ShredFilePresenter;
import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;

import playback.ListenerHolder;

import shredder.FileShredder;

import app.core.ThLogger;
import threading.MainThread;

import shredmodel.ShredFileInfo;
import shredmodel.ShredResult;

import shredprogress.ShredProgressUpdate;

import contract.SwipeCleanMainView;

import fenbevex.model.PhotoAlbum;

import settings.ShredSettings;

/**
 * Runs one of five jobs chosen by mode; base and argument are cast only in run, so a wrong type fails
 * there with ClassCastException.
 */
public final class TaskDispatchRunnable implements Runnable {
    public final int mode;
    public final Object base;
    public final Object argument;

    public TaskDispatchRunnable(int mode, Object base, Object argument) {
        this.mode = mode;
        this.base = base;
        this.argument = argument;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                Dk.b((Dk) this.base, (Map) this.argument);
                break;
            }
            case 1: {
                e2_2.a((e2_2) this.base, (AdMetaInfo) this.argument);
                break;
            }
            case 2: {
                ListenerHolder holder = (ListenerHolder) this.base;
                String value = (String) this.argument;
                d_2.a_2 listener = holder.listener;
                listener.this$0.s.h(value);
                break;
            }
            case 3: {
                PresenterBase presenter = (FenbeVexMainPresenter) this.base;
                PhotoAlbum album = (PhotoAlbum) this.argument;
                // The view may be detached, and then presenter.view is null and the album update
                // is dropped without error.
                SwipeCleanMainView view = (SwipeCleanMainView) presenter.view;
                if (view != null) {
                    view.resetView();
                    view.showAlbumContent(album.getContent());
                }
                break;
            }
            default: {
                // Any mode above 3, or negative, shreds the files in argument one by one, posting
                // progress to the main thread after each.
                ShredFilePresenter presenter = (ShredFilePresenter) this.base;
                List files = (List) this.argument;
                FileShredder shredder = presenter.shredder;
                // Holds only failures and cancellations; successful files are counted through
                // index and are not added.
                ArrayList list = new ArrayList<>();
                int index = 0;
                while (index < files.size()) {
                    // Cancellation is checked before each file, so a file already being shredded
                    // is finished before the flag takes effect.
                    if (shredder.cancelled) {
                        // Files not yet shredded are reported with status 5 after cancellation
                        for (; index < files.size(); index++) {
                            list.add(new ShredResult((ShredFileInfo) files.get(index), 5));
                        }
                        // Cancellation reports the batch as fully processed with the final flag
                        // true: for 10 files cancelled before the fourth, indices 3 to 9 are added
                        // with status 5, and the update carries (10, 10), along with any earlier
                        // failures.
                        MainThread.post(new ShredProgressUpdate(presenter, files.size(), files.size(), list, true));
                        break;
                    }
                    ShredFileInfo info = (ShredFileInfo) files.get(index);
                    File file = info.file;
                    int status;
                    // A null file means the item is reachable only through its content Uri, so it
                    // is opened for read and write through the content resolver.
                    if (file == null) {
                        Context context = shredder.context;
                        Uri uri = info.uri;
                        ShredSettings settings = shredder.settings;
                        ThLogger log = FileShredder.LOG;
                        // try-with-resources closes the descriptor on every path, including when
                        // overwriting or deleting throws.
                        try (ParcelFileDescriptor descriptor =
                                     context.getContentResolver().openFileDescriptor(uri, "rw")) {
                            if (descriptor == null) {
                                log.error("==> securelyEraseFileByUri : Cannot open Uri", null);
                                status = 1;
                            } else {
                                long statSize = descriptor.getStatSize();
                                // A size of 0 or below counts as status 1 before anything is
                                // overwritten.
                                if (statSize <= 0L) {
                                    log.error("==> securelyEraseFileByUri : Invalid file size", null);
                                    status = 1;
                                } else if (!FileShredder.overwriteDescriptor(descriptor.getFileDescriptor(),
                                        statSize, settings)) {
                                    status = 3;
                                } else if (DocumentsContract.deleteDocument(context.getContentResolver(), uri)) {
                                    log.info("==> securelyEraseFileByUri : delete success");
                                    status = 0;
                                } else {
                                    log.info("==> securelyEraseFileByUri : delete failure");
                                    status = 4;
                                }
                            }
                        } catch (Exception e) {
                            log.error("==> securelyEraseFileByUri : " + e, null);
                            status = 2;
                        }
                    } else {
                        Context context = shredder.context;
                        ShredSettings settings = shredder.settings;
                        ThLogger log = FileShredder.LOG;
                        Uri uri = info.uri;
                        // On the File path, status 1 means missing or not a regular file and
                        // status 2 means not writable, which is checked before any byte is
                        // touched.
                        if (!file.exists() || !file.isFile()) {
                            log.error("==> securelyEraseFile : The file does not exist", null);
                            status = 1;
                        } else if (!file.canWrite()) {
                            log.error("==> securelyEraseFile : The file is not writable", null);
                            status = 2;
                        } else {
                            try {
                                // The current length is read just before overwriting, so a
                                // 4096-byte file passes 4096.
                                if (!FileShredder.overwriteFile(file, file.length(), settings)) {
                                    status = 3;
                                } else if (file.delete()) {
                                    try {
                                        // Keeps the document provider in sync with the deleted file
                                        DocumentsContract.deleteDocument(context.getContentResolver(), uri);
                                    } catch (Exception e) {
                                        log.info("==> fail to sync document state: " + e);
                                    }
                                    log.info("==> delete success using File api");
                                    status = 0;
                                } else {
                                    // When File.delete fails, the item's Uri is tried through
                                    // DocumentsContract instead, and if both fail the status is 4.
                                    try {
                                        if (DocumentsContract.deleteDocument(context.getContentResolver(), uri)) {
                                            log.info("delete success using DocumentContract");
                                            status = 0;
                                        } else {
                                            log.error("==> fail to delete using DocumentContract", null);
                                            status = 4;
                                        }
                                    } catch (Exception e) {
                                        log.error("==> DocumentContract exception\uff1a" + e, null);
                                        status = 4;
                                    }
                                }
                            } catch (Exception e) {
                                log.error("==> securelyEraseFile : An error occurred when erasing the file: "
                                        + e.getMessage(), null);
                                // An exception while overwriting or deleting counts as status 3,
                                // the same as a failed overwrite.
                                status = 3;
                            }
                        }
                    }
                    // Cancellation is checked again after the file. If the flag was set while this
                    // file was being shredded, its own status is not added; it is reported with
                    // status 5 like the rest, even if it was erased.
                    if (!shredder.cancelled) {
                        if (status != 0) {
                            list.add(new ShredResult(info, status));
                        }
                        // Progress is posted after every file: with 3 files where only the second
                        // fails with status 4, the updates carry (3, 1, []), (3, 2, [second]) and
                        // (3, 3, [second]).
                        int size = files.size();
                        index++;
                        // When the loop ends without cancellation, this last update has index
                        // equal to size and a false flag, and no separate final update is posted.
                        MainThread.post(new ShredProgressUpdate(presenter, size, index, list, false));
                        continue;
                    }
                    for (; index < files.size(); index++) {
                        list.add(new ShredResult((ShredFileInfo) files.get(index), 5));
                    }
                    MainThread.post(new ShredProgressUpdate(presenter, files.size(), files.size(), list, true));
                    break;
                }
            }
        }
    }
}
