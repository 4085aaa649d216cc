/*
 * Searches storage for large files in the background using a size level and an age level, then
 * hands the sorted list to the presenter and its view. onPreExecute marks the presenter as
 * Finding. doInBackground maps the two levels to a byte minimum and a millisecond age limit, then
 * pages through the shared BigFileFinder. onPostExecute marks the presenter Found and shows the
 * result. The callback must be set before execution; without it, or with no attached view, the
 * state is not changed.
 */
package elvifen.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ThLogger;
import app.async.AsyncTaskBase;
import elvifen.finder.BigFileFinder;
import filetypes.FileTypeUtils;
import elvifen.view.ElviFenMainView;
import cleaner.QueryResult;
import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;

/**
 * Task for searching big files and showing them in a list
 */
public final class FindElviFenTask extends AsyncTaskBase<Void, Void, List<FileInfo>> {

    public static final ThLogger LOG = ThLogger.forClass(FindElviFenTask.class);
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public final BigFileFinder fileScanner;
    public ElviFenMainPresenter.FindElviFenListener callback;
    public final int sizeLevel;
    public final int ageLevel;

    public FindElviFenTask(Context context, int sizeLevel, int ageLevel) {
        // Keeps the application context rather than the caller's, so a running task does not hold
        // on to an Activity.
        appContext = context.getApplicationContext();
        // Double-checked locking creates one BigFileFinder, shared through BigFileFinder.instance.
        if (BigFileFinder.instance == null) {
            synchronized (BigFileFinder.class) {
                if (BigFileFinder.instance == null) {
                    BigFileFinder.instance = new BigFileFinder();
                }
            }
        }
        fileScanner = BigFileFinder.instance;
        this.sizeLevel = sizeLevel;
        this.ageLevel = ageLevel;
    }

    @Override
    public final void onPreExecute() {
        if (callback != null) {
            ElviFenMainPresenter.LOG.debug("==> onFindElviFenStart");
            ElviFenMainPresenter presenter = callback.presenter;
            ElviFenMainView view = (ElviFenMainView) presenter.view;
            if (view != null) {
                presenter.state = ElviFenMainPresenter.FindState.Finding;
                view.onFindStart();
            }
        }
    }

    @Override
    public final List<FileInfo> doInBackground(Void... voids) {
        List<FileInfo> fileList = new ArrayList<>();
        final ArrayMap queryOptionMap = FileTypeUtils.queryOptionMap;
        // Minimum file size in bytes for the selected size level
        long minSize;
        // Levels 0 to 4 give 10, 50, 100, 500 and 1024 MiB; for example, level 1 is 50 × 1024 ×
        // 1024 = 52,428,800 bytes. Any other level gives 0.
        switch (sizeLevel) {
            case 0:
                minSize = 10L * 1024 * 1024;
                break;
            case 1:
                minSize = 50L * 1024 * 1024;
                break;
            case 2:
                minSize = 100L * 1024 * 1024;
                break;
            case 3:
                minSize = 500L * 1024 * 1024;
                break;
            case 4:
                minSize = 1024L * 1024 * 1024;
                break;
            default:
                minSize = 0;
        }

        // Age limit in milliseconds for the selected age level
        long maxAgeMillis;
        // The values are whole weeks in milliseconds: 604800000 is 7 days, and levels 2 to 5 are
        // 3, 12, 24 and 52 weeks. Level 0 gives 0 and unknown levels give -1.
        switch (ageLevel) {
            case 0:
                maxAgeMillis = 0;
                break;
            case 1:
                maxAgeMillis = 604800000L;
                break;
            case 2:
                maxAgeMillis = 1814400000L;
                break;
            case 3:
                maxAgeMillis = 7257600000L;
                break;
            case 4:
                maxAgeMillis = 14515200000L;
                break;
            case 5:
                maxAgeMillis = 31449600000L;
                break;
            default:
                maxAgeMillis = -1;
        }

        FoundFileCollector fileCollector = new FoundFileCollector(fileList);

        // The first page starts at offset 0, and each later call resumes at nextOffset until
        // hasMore is false. Every call shares the collector, whose onFound adds files to fileList.
        QueryResult result = fileScanner.query(appContext.getApplicationContext(), minSize, maxAgeMillis, 0, fileCollector);

        while (result.hasMore) {
            result = fileScanner.query(appContext, minSize, maxAgeMillis, result.nextOffset, fileCollector);
        }
        return fileList;
    }

    @Override
    public final void onPostExecute(List<FileInfo> result) {
        if (callback != null) {
            ElviFenMainPresenter.LOG.debug("==> onFindElviFenComplete");
            ElviFenMainPresenter presenter = callback.presenter;
            ElviFenMainView view = (ElviFenMainView) presenter.view;
            if (view != null) {
                presenter.state = ElviFenMainPresenter.FindState.Found;
                // Sorts in place by FileInfo's natural ordering, so the list stored on the
                // presenter and the list shown are the same object in that order.
                Collections.sort(result);
                presenter.elviFen = result;
                view.showElviFen(result);
            }
        }
    }

}
