/*
 * Developer tool behind a list view: a start request runs an EmptyFolderDeleteTask, and a stop
 * request fills external storage with test junk. The stop path reads junk items for categories 2,
 * 1 and 3 from JunkScanListener on a new thread. For each item it makes a folder holding a 10 MiB
 * test.log, then posts showEmptyState back through handler. The volatile stopped flag, set in
 * onDestroy, lets that thread quit early. onCreate must run before onDestroy, which uses handler.
 */
package ora.lib.mireria.ui.presenter;

import android.os.Environment;
import android.os.Handler;

import app.mireria.task.EmptyFolderDeleteTask;

import app.core.ThLogger;

import app.util.ColorUtils;

import executor.TaskExecutor;

import ioutil.IoUtils;

import junkscan.JunkScanListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import mvp.PresenterBase;

import model.JunkItem;

import app.contract2.TrafficActionView;
import app.contract2.TrafficListView;

import similarity.PhotoSimilarityHelper;

public class MireRiaDeveloperPresenter extends PresenterBase<TrafficListView> implements TrafficActionView {
    public static final ThLogger log = ThLogger.forClass(MireRiaDeveloperPresenter.class);

    public volatile boolean stopped = false;

    public EmptyFolderDeleteTask scanTask;
    public Handler handler;


    @Override
    public final void onCreate(TrafficListView view) {
        // A Handler built with no Looper binds to the calling thread's looper, so posts from the
        // worker run on the thread that called onCreate.
        handler = new Handler();
    }

    @Override
    public final void onDestroy() {
        stopped = true;

        // Drops any showEmptyState post still queued.
        handler.removeCallbacksAndMessages(null);

        if (scanTask != null) {
            // The task's back reference is cleared before cancelling so it no longer points at
            // this presenter.
            scanTask.presenterHolder = null;
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public final void onStartRequested() {
        TrafficListView view = this.view;
        if (view == null){
            return;
        }

        scanTask = new EmptyFolderDeleteTask();
        scanTask.presenterHolder = callback;
        TaskExecutor.execute(scanTask);
    }

    @Override
    public final void onStopRequested() {
        TrafficListView view = this.view;
        if (view == null) {
            return;
        }
        final JunkScanListener scanListener = JunkScanListener.getInstance(view.getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each loop checks before every item and breaks once count exceeds this limit, so
                // up to 1001 folders are made per category; items that fail to be created do not
                // count.
                final int maxJunkLimit = 1000;
                ArrayList<JunkItem> apkJunkItemList = scanListener.getItems(2);
                if (!ColorUtils.isNullOrEmpty(apkJunkItemList)) {
                    int count = 0;
                    for (JunkItem item : apkJunkItemList) {
                        // stopped is read from this worker thread, which is why it is volatile.
                        if (count > maxJunkLimit || stopped) {
                            break;
                        }
                        if (createTestFile(MireRiaDeveloperPresenter.this, item)) {
                            count++;
                        }
                    }
                }

                ArrayList<JunkItem> tempJunkItemList = scanListener.getItems(1);
                if (!ColorUtils.isNullOrEmpty(tempJunkItemList)) {
                    int count = 0;
                    for (JunkItem item : tempJunkItemList) {
                        if (count > maxJunkLimit || stopped) {
                            break;
                        }
                        if (createTestFile(MireRiaDeveloperPresenter.this, item)) {
                            count++;
                        }
                    }
                }

                ArrayList<JunkItem> logJunkItemList = scanListener.getItems(3);
                if (!ColorUtils.isNullOrEmpty(logJunkItemList)) {
                    int count = 0;
                    for (JunkItem item : logJunkItemList) {
                        if (count > maxJunkLimit || stopped) {
                            break;
                        }
                        if (createTestFile(MireRiaDeveloperPresenter.this, item)) {
                            count++;
                        }
                    }
                }

                // Runs on the handler's thread once all three categories are done or a loop quit
                // early.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TrafficListView view = MireRiaDeveloperPresenter.this.view;
                        if (view == null) {
                            return;
                        }
                        view.showEmptyState();
                    }
                });
            }
        }).start();
    }


    /**
     * Passed as presenterHolder to each new scan task.
     */
    public final TaskCallback callback = new TaskCallback() {
    };

    /** Hands the empty-folder task's results back to this presenter's view. */
    public class TaskCallback {
        public final MireRiaDeveloperPresenter presenter = MireRiaDeveloperPresenter.this;
    }

    public static boolean createTestFile(MireRiaDeveloperPresenter mireRiaDeveloperActivity, JunkItem item) {
        ThLogger helperLog = PhotoSimilarityHelper.log;
        // Items whose path contains the marker >_< are never written.
        if (item.path.contains(">_<")) {
            return false;
        }
        File root = Environment.getExternalStorageDirectory();
        File folder = new File(root, item.path);
        // An existing folder is skipped, so only folders this call creates get a file and count.
        if (folder.exists()) {
            return false;
        }
        if (!folder.mkdirs()) {
            return false;
        }

        File testLogFile = new File(folder, "test.log");
        RandomAccessFile raf = null;
        boolean result = false;
        try {
            raf = new RandomAccessFile(testLogFile, "rw");
            // Extends the new file to 10 * 1024 * 1024 = 10,485,760 bytes without writing data;
            // true is returned only if this succeeds.
            raf.setLength(10 * 1024 * 1024);
            result = true;
        } catch (IOException e) {
            // A failure is logged and false is returned; the folder made above stays.
            log.error(null, e);
        } finally {
            if (raf != null) {
                IoUtils.closeQuietly(raf);
            }
        }
        return result;
    }
}
