/*
 * Moves chosen files into the recycle bin on a background thread and builds a trimmed copy of the
 * shown groups for the view. Each file is renamed under a random id into the recycle bin
 * directory, and a record for it is inserted through the bin manager's dao. Moved paths are sent
 * to FileListStore in batches of up to 100. Each moved or vanished file is removed from the copied
 * groups, and groups left empty are dropped. onTaskFinished then records the moved bytes and
 * passes the groups to the view. Progress is only logged, and only while a callback is set.
 */
package cleantask;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.async.AsyncTaskBase;
import business.FileRecycleBinManager;
import cleaner.CleanRecorder;
import cleaner.RecycleBinPaths;
import fileutil.FileListStore;
import junkmodel.JunkFileGroup;
import contract.JunkView;
import app.core.ThLogger;
import ora.lib.whatsappcleaner.model.FileInfo;
import ora.lib.whatsappcleaner.model.RecycledFile;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter.DeleteListener;

public final class MoveJunkToRecycleBinTask extends AsyncTaskBase<Void, Integer, Void> {
    public static final ThLogger LOG = ThLogger.forClass(MoveJunkToRecycleBinTask.class);
    /**
     * The groups as shown to the user. They are only read, and are copied at the start of the
     * background run, so removing files never changes this list.
     */
    public final List<JunkFileGroup> fileInfos;
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public final FileRecycleBinManager recycleBinManager;
    /**
     * The task keeps its own copy of the files to move, so later changes to the caller's set do
     * not change what this task processes.
     */
    public final HashSet pendingFiles;

    public DeleteListener callback;
    /**
     * Built in runInBackground and read in onTaskFinished. It holds the copied groups that the
     * view will show next.
     */
    public ArrayList groups;
    public int successCount = 0;
    public int failCount = 0;
    public long movedSize;

    public MoveJunkToRecycleBinTask(Context context, List fileInfos, HashSet pendingFiles) {
        this.fileInfos = fileInfos;
        this.pendingFiles = new HashSet(pendingFiles);
        this.recycleBinManager = new FileRecycleBinManager(context);
        // The application context outlives any single screen, so holding it here does not keep an
        // activity alive. The manager above was given the passed context.
        this.context = context.getApplicationContext();
    }

    @Override // asynctask.AsyncTaskBase
    public final void onTaskFinished(Void unused) {
        // The bytes moved are added to the clean record before the view is given the groups.
        CleanRecorder.recordCleanedSize(this.context, this.movedSize);
        DeleteListener deleteListener = this.callback;
        if (deleteListener != null) {
            ArrayList deletedFiles = this.groups;
            // The list passed on holds the copied groups, trimmed of moved files and emptied
            // groups, not the moved files themselves.
            WhatsAppCleanerJunkMessagePresenter.logger.debug("==> onCleanComplete, group size: " + deletedFiles.size());
            JunkView junkView = deleteListener.presenter.view;
            if (junkView != null) {
                junkView.updateGroups(deletedFiles);
            }
        }
    }

    @Override // asynctask.AsyncTaskBase
    public final void onTaskStarted() {
        if (this.callback != null) {
            int size = this.pendingFiles.size();
            WhatsAppCleanerJunkMessagePresenter.logger.debug("==> onCleanStart");
        }
    }

    @Override // asynctask.AsyncTaskBase
    public final Void runInBackground(Void[] voidArr) {
        List<JunkFileGroup> copy = this.fileInfos;
        ArrayList groupCopies = new ArrayList(copy.size());
        Iterator<JunkFileGroup> iterator = copy.iterator();
        while (iterator.hasNext()) {
            JunkFileGroup junkFileGroup = iterator.next();
            // Each group's file list is copied into a new ArrayList, so removals below leave the
            // caller's groups unchanged. The FileInfo objects themselves are shared.
            JunkFileGroup groupCopy = new JunkFileGroup(junkFileGroup.name, new ArrayList(junkFileGroup.files));
            // The selection is copied as well, so the view keeps what was selected for files that
            // remain.
            groupCopy.selectedFiles.addAll(junkFileGroup.selectedFiles);
            groupCopies.add(groupCopy);
        }
        this.groups = groupCopies;
        LOG.debug("Size: " + this.groups.size());
        ArrayList movedPaths = new ArrayList();
        // The sum starts from zero and grows only by files that were actually moved.
        this.movedSize = 0L;
        Iterator it = this.pendingFiles.iterator();
        while (true) {
            // The loop exits here once every pending file is handled. The last batch of paths is
            // stored, empty groups are removed, and the method returns.
            if (!it.hasNext()) {
                // The last partial batch is stored here: 250 moved files are stored as 100 and 100
                // inside the loop, then 50 here.
                if (!movedPaths.isEmpty()) {
                    FileListStore.addPaths(this.context, movedPaths);
                    movedPaths.clear();
                }
                // A group whose every file was removed has no reason to stay in the list shown to
                // the view.
                this.groups.removeIf(new EmptyGroupPredicate());
                Iterator it2 = this.groups.iterator();
                while (it2.hasNext()) {
                    Iterator it3 = ((JunkFileGroup) it2.next()).files.iterator();
                    while (it3.hasNext()) {
                        FileInfo info = (FileInfo) it3.next();
                        long infoSize = info.size;
                    }
                }
                return null;
            }
            FileInfo fileInfo = (FileInfo) it.next();
            // Cancellation is checked before each file. On cancel the method returns at once, so
            // paths still in the batch are not stored and empty groups are not removed.
            if (isCancelled()) {
                return null;
            }
            String filePath = fileInfo.path;
            FileRecycleBinManager binManager = this.recycleBinManager;
            int type = fileInfo.type;
            boolean moved = false;
            // The lock is on the manager object, the same lock the restore task takes, so a move
            // and a restore through one manager do not run their rename and record steps at once.
            synchronized (binManager) {
                File file = new File(filePath);
                // A missing file counts as a failure. It still leaves the groups below, because it
                // no longer exists.
                if (!file.exists()) {
                    FileRecycleBinManager.LOG.error("File does not exist, path: " + filePath, null);
                } else {
                    // A random UUID as the file name keeps recycled files with the same name from
                    // different folders from colliding.
                    String uuid = UUID.randomUUID().toString();
                    File recycledFile = new File(RecycleBinPaths.getRecycleBinDir(binManager.context), uuid);
                    if (file.renameTo(recycledFile)) {
                        // The record keeps the original path and the uuid, which the restore task
                        // uses to find the recycled file and rename it back.
                        RecycledFile record = new RecycledFile(type, 0L, System.currentTimeMillis(), filePath, uuid);
                        // If the insert fails, the file is moved back and counts as a failure.
                        moved = binManager.dao.insert(record) > 0L;
                        if (!moved) {
                            FileRecycleBinManager.LOG.error("Fail to insert record to db, " + record, null);
                            recycledFile.renameTo(file);
                        }
                    } else {
                        FileRecycleBinManager.LOG.error("Fail to move file, " + filePath + " -> "
                                + recycledFile.getAbsolutePath(), null);
                    }
                }
            }
            if (moved) {
                this.successCount++;
                movedPaths.add(filePath);
                // Paths are stored in batches of 100, which bounds both the list's size and the
                // number of store calls.
                if (movedPaths.size() >= 100) {
                    FileListStore.addPaths(this.context, movedPaths);
                    movedPaths.clear();
                }
                // The size comes from the FileInfo rather than from disk, since the file is no
                // longer at its old path.
                this.movedSize += fileInfo.size;
            } else {
                this.failCount++;
            }
            // Moved files, and files that are gone, leave the groups shown to the view; a file that
            // failed to move stays. Only the first group holding the file is changed.
            Iterator groupIt = this.groups.iterator();
            // moved is checked first, so the file system is checked only when the move failed.
            while ((moved || !new File(filePath).exists()) && groupIt.hasNext()) {
                JunkFileGroup shownGroup = (JunkFileGroup) groupIt.next();
                if (shownGroup.files.remove(fileInfo)) {
                    shownGroup.selectedFiles.remove(fileInfo);
                    break;
                }
            }
            // Progress is published once per file, so the processed count rises by one each time,
            // up to the size of pendingFiles.
            publishProgress(new Integer[]{Integer.valueOf(this.successCount + this.failCount)});
        }
    }

    @Override
    public final void onProgressUpdate(Integer[] numArr) {
        if (this.callback != null) {
            int size = this.pendingFiles.size();
            int intValue = numArr[0].intValue();
            // Progress here goes only to the log. The view is not updated during the move.
            WhatsAppCleanerJunkMessagePresenter.logger.debug("==> onCleanProgressUpdated: total, " + size + ", processed: " + intValue);
        }
    }

    /** Result callback by message ids; this task reports to the view through {@link #callback}. */
    public interface Callback {
        void onDeleteSuccess(HashSet<String> deleteIds);

        void onDeleteFailed();
    }
}
