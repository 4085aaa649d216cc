package cleantask;

import android.os.Environment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.async.AsyncTaskBase;
import business.JunkFileScanner;
import util.FileSizeFormatter;
import junkmodel.JunkCategory;
import junkmodel.ScanResult2;
import contract.MainView;
import app.core.ThLogger;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter.ScanListener;

/**
 * Scans fixed path lists under external storage for six categories and returns each category's
 * files and total size.
 */
public final class ScanJunkFilesTask extends AsyncTaskBase<Void, Void, ScanResult2> {
    public JunkFileScanner scanner;

    public ScanListener presenter;

    @Override
    public final void onTaskFinished(ScanResult2 scanResult) {
        ScanListener listener = presenter;
        if (listener != null) {
            WhatsAppCleanerMainPresenter p = listener.presenter;
            MainView view = p.view;
            if (view != null) {
                // scanTask is cleared only when a view is attached. With no view, it stays set.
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
    public final ScanResult2 runInBackground(Void[] voids) {
        JunkFileScanner scanner = this.scanner;
        // Throws NullPointerException here if scanner was never set.
        scanner.getClass();
        ThLogger thLogger2 = JunkFileScanner.LOG;
        ArrayList jc1s = new ArrayList();
        // Sum of all six category sizes. For example, 10 MB junk plus 5 MB video with nothing else
        // gives 15 MB.
        long totalSize2 = 0;

        // Junk
        ArrayList files = new ArrayList();
        long size = 0;
        Iterator it = JunkFileScanner.junkPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            // Each entry is appended to the storage root as plain text, so it must begin with a
            // separator. The type number passed to scanPath must match the one given to the
            // JunkCategory below.
            size += JunkFileScanner.scanPath(6, Environment.getExternalStorageDirectory() + path, files);
        }
        // Sorts by FileInfo's natural ordering, so FileInfo must be Comparable.
        Collections.sort(files);
        thLogger2.debug("find junk size: " + FileSizeFormatter.formatSize(1, size));
        JunkCategory jc2 = new JunkCategory(6, size, files);
        totalSize2 += size;

        // Categories are added in a fixed order: junk, video, image, voice, audio, document.
        jc1s.add(jc2);
        // Video

        size = 0;
        ArrayList vp = new ArrayList();

        it = JunkFileScanner.videoPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(1, Environment.getExternalStorageDirectory() + path, vp);
        }
        Collections.sort(vp);
        totalSize2 += size;
        thLogger2.debug("find Video size: " + FileSizeFormatter.formatSize(1, size));
        // Logs every video found, one line each.
        Iterator it2 = vp.iterator();
        while (it2.hasNext()) {
            FileInfo fi = (FileInfo) it2.next();
            thLogger2.debug("Video info, name: " + fi.name + " , time: " + fi.lastModified);
        }
        jc2 = new JunkCategory(1, size, vp);

        jc1s.add(jc2);
        // Image

        size = 0;
        vp = new ArrayList();

        it = JunkFileScanner.imagePaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(2, Environment.getExternalStorageDirectory() + path, vp);
        }
        Collections.sort(vp);
        jc2 = new JunkCategory(2, size, vp);
        totalSize2 += size;
        thLogger2.debug("find Image size: " + FileSizeFormatter.formatSize(1, size));

        jc1s.add(jc2);
        // Voice

        size = 0;
        vp = new ArrayList();

        it = JunkFileScanner.voicePaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(3, Environment.getExternalStorageDirectory() + path, vp);
        }
        Collections.sort(vp);
        jc2 = new JunkCategory(3, size, vp);
        totalSize2 += size;
        thLogger2.debug("find Voice size: " + FileSizeFormatter.formatSize(1, size));

        jc1s.add(jc2);
        // Audio

        size = 0;
        vp = new ArrayList();

        it = JunkFileScanner.audioPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(4, Environment.getExternalStorageDirectory() + path, vp);
        }
        Collections.sort(vp);
        jc2 = new JunkCategory(4, size, vp);
        totalSize2 += size;
        thLogger2.debug("find Audio size: " + FileSizeFormatter.formatSize(1, size));

        jc1s.add(jc2);
        // Document

        size = 0;
        vp = new ArrayList();
        it = JunkFileScanner.documentPaths.iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            size += JunkFileScanner.scanPath(5, Environment.getExternalStorageDirectory() + path, vp);
        }
        Collections.sort(vp);
        jc2 = new JunkCategory(5, size, vp);
        totalSize2 += size;
        thLogger2.debug("find Document size: " + FileSizeFormatter.formatSize(1, size));

        jc1s.add(jc2);

        ScanResult2 scanResult = new ScanResult2(0);
        scanResult.categories = jc1s;
        scanResult.totalSize = totalSize2;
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
