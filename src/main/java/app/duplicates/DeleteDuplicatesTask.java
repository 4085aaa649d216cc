/*
 * Deletes the chosen duplicate files on a background thread and rebuilds the group list without
 * them. runInBackground works on a copy of groups: it deletes each file in filesToDelete, adds its
 * recorded size to freedBytes, removes it from the first copied group that holds it, and finally
 * drops groups with fewer than two files. onPostRun then stores the remaining groups in the
 * presenter's scan result, records the freed bytes and shows the result, provided a callback and
 * view exist. groups must be set before the task runs.
 */
package app.duplicates;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;

import app.core.ThLogger;

import asynctask.ManagedAsyncTask;

import cleaner.CleanRecorder;

import duplicatemodel.DuplicateGroup;

import duplicateview.DuplicateFilesView;

import logutil.LogHelper;

public final class DeleteDuplicatesTask extends ManagedAsyncTask {
    public static final ThLogger logger = ThLogger.forClass(DeleteDuplicatesTask.class);
    public DuplicateFilesMainPresenter.DeleteCallback callbackRef;

    public long freedBytes;
    public HashSet<FileInfo> filesToDelete;
    public ArrayList<DuplicateGroup> groups;
    public ArrayList<DuplicateGroup> remainingGroups;

    public DeleteDuplicatesTask() {
        // This constructor always fails.
        throw null;
    }

    /**
     * The argument is not read.
     */
    public DeleteDuplicatesTask(int ignored) {
    }

    @Override
    public final void onPostRun(Object result) {
        DuplicateFilesMainPresenter.DeleteCallback callback = callbackRef;
        if (callback != null) {
            ArrayList<DuplicateGroup> groupList = remainingGroups;
            long mFreedBytes = freedBytes;
            DuplicateFilesMainPresenter presenter = callback.presenter;
            DuplicateFilesView view = (DuplicateFilesView) presenter.view;
            // With no view attached the result is dropped, and the freed bytes are not recorded
            // either.
            if (view == null) {
                return;
            }
            presenter.scanResult.groups = groupList;

            // A run that deleted nothing is not recorded.
            if (mFreedBytes > 0) {
                CleanRecorder.recordFreedBytes(view.getContext(), mFreedBytes);
            }

            view.showDeleteResult(presenter.scanResult.groups);
        }
    }

    @Override
    public final void onPreRun() {
        if (callbackRef != null) {
            LogHelper.logWithValue("==> onCleanStart, taskId: ", taskId, DuplicateFilesMainPresenter.logger);
        }
    }

    @Override
    public final Object runInBackground(Object[] params) {
        // 复制分组，防止修改原始数据
        final ArrayList<DuplicateGroup> deepCopy = new ArrayList<>(groups.size());
        // Each group gets new file and selection collections, so removals below leave the caller's
        // groups untouched; the FileInfo objects themselves are shared.
        for (final DuplicateGroup group : groups) {
            DuplicateGroup copy = new DuplicateGroup(new ArrayList<>(group.files), group.fileSize);
            // 将原始组中的文件信息复制到新组
            copy.selectedFiles.addAll(group.selectedFiles);
            deepCopy.add(copy);
        }
        // Assigned before the early return, so onPostRun still receives an unchanged copy when
        // there is nothing to delete; that path also skips the pruning of small groups.
        remainingGroups = deepCopy;
        freedBytes = 0L; // 初始化已释放的字节数
        // 检查要删除的文件列表是否为空
        if (filesToDelete == null || filesToDelete.isEmpty()) {
            return null; // 直接返回，避免后续操作
        }
        // 遍历要删除的每个文件信息
        for (FileInfo fileInfo : filesToDelete) {
            // 获取文件路径
            final String filePath = fileInfo.path;
            // 检查文件路径是否为空
            if (TextUtils.isEmpty(filePath)) {
                continue; // 跳过空路径
            }
            // 创建文件对象
            final File file = new File(filePath);
            // 检查文件是否存在且是一个普通文件（不是目录）
            boolean isFile = file.exists() && file.isFile();
            if (isFile) {
                try { // 尝试删除文件
                    final boolean deleted = file.delete();
                    logger.debug("File " + file.getName() + " is deleted " + deleted);
                    if (deleted) {
                        // The size added is the size recorded in FileInfo, not one read from disk.
                        freedBytes += fileInfo.size; // 更新释放的字节数
                    }
                    if (!deleted) {
                        continue;
                    }
                    // 从第一个包含该文件的组中移除它
                    for (DuplicateGroup group : remainingGroups) {
                        // 从组中移除该文件
                        boolean removed = group.files.remove(fileInfo);
                        // Reached only when delete() succeeded; files missing on disk never
                        // get here and stay grouped.
                        if (removed) {
                            group.selectedFiles.remove(fileInfo); // 同时从选中集合中移除
                            break;
                        }
                    }
                } catch (Exception e) {
                    logger.error(null, e);
                }
            }
        }

        // 清理组，移除空组或只剩一个文件的组
        final Iterator<DuplicateGroup> it = remainingGroups.iterator();
        while (it.hasNext()) {
            DuplicateGroup group = it.next();
            // For example, a group of three with two files deleted has one left and is removed,
            // while a group of three with one deleted keeps two and stays.
            if (group.files.size() < 2) {
                it.remove();
            }
        }
        return null;
    }

}
