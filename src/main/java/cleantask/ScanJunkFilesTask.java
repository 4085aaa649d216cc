/*
 * Scans static lists of folder paths under external storage into six categories, and returns them
 * with their combined size. For each category, every path in its list is prefixed with the
 * external storage directory and passed to JunkFileScanner.scanPath with that category's number.
 * The files found are sorted and wrapped, with their summed size, in a JunkCategory. Categories
 * are added in the order 6, 1, 2, 3, 4, 5. At start the view is told the scan began. At the end
 * the presenter clears its scanTask and the view gets the result.
 */
package cleantask;

import android.os.Environment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.async.AsyncTaskBase;
import business.JunkFileScanner;
import util.FileSizeFormatter;
import junkmodel.JunkCategory;
import junkmodel.WhatsAppScanResult;
import contract.MainView;
import app.core.ThLogger;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter.ScanListener;

public final class ScanJunkFilesTask extends AsyncTaskBase<Void, Void, WhatsAppScanResult> {
    public JunkFileScanner scanner;

    public ScanListener presenter;

    @Override
    public final void onTaskFinished(WhatsAppScanResult scanResult) {
        ScanListener listener = presenter;
        if (listener != null) {
            WhatsAppCleanerMainPresenter p = listener.presenter;
            MainView view = p.view;
            if (view != null) {
                // scanTask is cleared only when a view is attached, just before the result is
                // shown.
                p.scanTask = null;
                view.showResult(scanResult);
            }
        }
    }

    @Override
    public final void onTaskStarted() {
        if (presenter != null) {
            MainView view = presenter.presenter.view;
            if (view != null) {
                view.onScanStart();
            }
        }
    }

    @Override
    public final WhatsAppScanResult runInBackground(Void[] voids) {
        JunkFileScanner scanner = this.scanner;
        // Throws at once if scanner is null, before any folder is scanned.
        scanner.getClass();
        ThLogger log = JunkFileScanner.LOG;
        ArrayList categories = new ArrayList();
        // This sums the sizes of all six categories and becomes the result's total.
        long totalSize = 0;

        // Junk
        ArrayList files = new ArrayList();
        long size = 0;
        Iterator it = JunkFileScanner.junkPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            // Each scanPath call is given the list to fill, and its return value is added to the
            // category size: two paths returning 100 and 50 give 150.
            size += JunkFileScanner.scanPath(6, Environment.getExternalStorageDirectory() + path, files);
        }
        // Collections.sort uses the natural order of FileInfo, so FileInfo must be Comparable or
        // the sort throws.
        Collections.sort(files);
        log.debug("find junk size: " + FileSizeFormatter.formatSize(1, size));
        JunkCategory category = new JunkCategory(6, size, files);
        totalSize += size;

        categories.add(category);
        // Video

        size = 0;
        ArrayList categoryFiles = new ArrayList();

        it = JunkFileScanner.videoPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(1, Environment.getExternalStorageDirectory() + path, categoryFiles);
        }
        Collections.sort(categoryFiles);
        totalSize += size;
        log.debug("find Video size: " + FileSizeFormatter.formatSize(1, size));
        // Each video's name and time are written to the debug log only. This does not change the
        // result.
        Iterator videoIt = categoryFiles.iterator();
        while (videoIt.hasNext()) {
            FileInfo fi = (FileInfo) videoIt.next();
            log.debug("Video info, name: " + fi.name + " , time: " + fi.lastModified);
        }
        category = new JunkCategory(1, size, categoryFiles);

        categories.add(category);
        // Image

        size = 0;
        // Each category gets a new list, because the previous list now belongs to the JunkCategory
        // already added.
        categoryFiles = new ArrayList();

        it = JunkFileScanner.imagePaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(2, Environment.getExternalStorageDirectory() + path, categoryFiles);
        }
        Collections.sort(categoryFiles);
        category = new JunkCategory(2, size, categoryFiles);
        totalSize += size;
        log.debug("find Image size: " + FileSizeFormatter.formatSize(1, size));

        categories.add(category);
        // Voice

        size = 0;
        categoryFiles = new ArrayList();

        it = JunkFileScanner.voicePaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(3, Environment.getExternalStorageDirectory() + path, categoryFiles);
        }
        Collections.sort(categoryFiles);
        category = new JunkCategory(3, size, categoryFiles);
        totalSize += size;
        log.debug("find Voice size: " + FileSizeFormatter.formatSize(1, size));

        categories.add(category);
        // Audio

        size = 0;
        categoryFiles = new ArrayList();

        it = JunkFileScanner.audioPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(4, Environment.getExternalStorageDirectory() + path, categoryFiles);
        }
        Collections.sort(categoryFiles);
        category = new JunkCategory(4, size, categoryFiles);
        totalSize += size;
        log.debug("find Audio size: " + FileSizeFormatter.formatSize(1, size));

        categories.add(category);
        // Document

        size = 0;
        categoryFiles = new ArrayList();
        // The document category follows the same steps as the ones above: scan each path, sort the
        // files, then add the category and its size to the total.
        it = JunkFileScanner.documentPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(5, Environment.getExternalStorageDirectory() + path, categoryFiles);
        }
        Collections.sort(categoryFiles);
        category = new JunkCategory(5, size, categoryFiles);
        totalSize += size;
        log.debug("find Document size: " + FileSizeFormatter.formatSize(1, size));

        categories.add(category);

        // The categories and the total are set on the result after it is constructed, in the order
        // the categories were added.
        WhatsAppScanResult scanResult = new WhatsAppScanResult(0);
        scanResult.categories = categories;
        scanResult.totalSize = totalSize;
        return scanResult;
    }

    /**
     * Step-by-step listener of a scan. This task reports its start and result to the presenter
     * through {@link #presenter}; nothing calls these.
     */
    public Listener listener;

    public interface Listener {
        void onCategoryAdded(JunkCategory category);

        void onScanCanceled();

        void onAdvanceProgress(int progress);

        void onInitScanProgress(int totalSteps);

        void onScanFinished(ArrayList<JunkCategory> categories);
    }
}
