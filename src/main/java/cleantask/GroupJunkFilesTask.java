/*
 * Sorts a list of files into groups keyed by the formatted date of each file's last-modified time,
 * on a background thread, and hands the groups to the view. Groups keep the order in which their
 * dates are first met, and files inside a group keep their input order. At start the view gets the
 * task id, and at the end it gets the list of groups. Both calls happen only when a presenter and
 * a view are attached.
 */
package cleantask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.async.AsyncTaskBase;
import business.JunkFileScanner;
import junkmodel.JunkFileGroup;
import contract.JunkView;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter.ScanListener;
import fileutil.PathUtils;

public final class GroupJunkFilesTask extends AsyncTaskBase<Void, Void, List<JunkFileGroup>> {
    public JunkFileScanner scanner;

    public ArrayList files;
    public ScanListener presenter;

    @Override
    public final void onTaskFinished(List<JunkFileGroup> list) {
        if (presenter != null) {
            JunkView junkView = presenter.presenter.view;
            if (junkView != null) {
                junkView.showGroups(list);
            }
        }
    }

    @Override
    public final void onTaskStarted() {
        if (presenter != null) {
            JunkView junkView = presenter.presenter.view;
            if (junkView != null) {
                junkView.onGroupStart(taskId);
            }
        }
    }

    @Override
    public final List<JunkFileGroup> runInBackground(Void[] voids) {
        // The files field must be set before the task runs, because the iteration below starts
        // from it.
        ArrayList files = this.files;
        // Throws at once if scanner is null, before any grouping work starts.
        scanner.getClass();
        ArrayList groups = new ArrayList();
        // A LinkedHashMap keeps insertion order, so files dated A, B, A give group A with two
        // files followed by group B with one.
        LinkedHashMap groupMap = new LinkedHashMap();
        Iterator it = files.iterator();
        while (it.hasNext()) {
            FileInfo next = (FileInfo) it.next();
            // Files whose times format to the same string share a group, so how fine the grouping
            // is depends entirely on what PathUtils.formatDate returns.
            String formatDate = PathUtils.formatDate(scanner.context, next.lastModified);
            List list = (List) groupMap.get(formatDate);
            if (list == null) {
                list = new ArrayList();
                list.add(next);
                // The first file for a date creates that date's list, and later files with the
                // same date are appended to it.
                groupMap.put(formatDate, list);
            } else {
                list.add(next);
            }
        }
        // Each map entry becomes one JunkFileGroup named by its date string. Empty input yields an
        // empty list, not null.
        for (Object object : groupMap.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            groups.add(new JunkFileGroup((String) entry.getKey(), (List) entry.getValue()));
        }
        return groups;
    }

    /** Result listener by group names; this task reports to the view through {@link #presenter}. */
    public Listener listener;

    public interface Listener {
        void onDeleteSuccess(java.util.HashSet<String> groupNames);

        void onDeleteFailed(java.util.HashSet<String> failedList);
    }
}
