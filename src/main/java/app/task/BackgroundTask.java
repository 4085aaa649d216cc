/*
 * Runs one of two background jobs chosen by type, and target, first and second are read
 * differently for each job. Type 0 scans the backup folder for APK files and builds a BackupApk
 * for each. It splits them into installed and not-installed groups and posts a CallbackTask of
 * type 0 to the presenter's handler, which hands the groups to the view. Any other type finalizes
 * compressed videos: it strips a name prefix from each output file, records a row in a database
 * table and then runs the completion callback. The casts throw ClassCastException if the arguments
 * do not match the chosen job.
 */
package app.task;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.gradient.PathHelper;
import app.db.DatabaseHolder;
import app.videocompress.ui2.CompressCallback;

import backupstore.ApkFileFilter;
import backupstore.AppLockPolicy;

import backupui.BackupView;

import fileutil.FileListStore;
import util.FileSizeFormatter;
import fileutil.FileUtils;
import utils.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.model.EmptyBackupApkViewModel;
import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import ora.lib.videocompress.model.VideoInfo;

import sorting.ApkComparator;

import ui.expandable.ExpandableGroup;

import video.compress.data.CompressInfo;

import videocompress.VideoCompressController;

public final class BackgroundTask implements Runnable {

    public final int type;
    /**
     * For type 0 these hold the presenter, the lock policy and the view; for any other type they
     * hold the compress controller, a list of CompressInfo and the completion callback.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public BackgroundTask(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AppBackupManagerPresenter presenter = (AppBackupManagerPresenter) this.target;
                AppLockPolicy policy = (AppLockPolicy) this.first;
                BackupView view = (BackupView) this.second;
                List backupApks = new ArrayList<>();
                String path = AppLockPolicy.getBackupPath();
                Context context = policy.context;
                PackageManager pm = context.getPackageManager();

                File backupDir;
                File[] files;
                // The directory is created before listing. listFiles returns null if the path
                // still is not a readable directory, and the list then stays empty, so both groups
                // later get their placeholder.
                FileUtils.ensureDirectory(backupDir = new File(path));
                if ((files = backupDir.listFiles(new ApkFileFilter())) != null) {
                    File file;
                    int length = files.length;

                    for (int apkFile = 0; apkFile < length; ++apkFile) {
                        // Only regular files are used; a subdirectory that passes the filter is
                        // skipped.
                        if ((file = files[apkFile]).isFile()) {
                            String apkFile1 = file.getName();
                            // A null result means the package could not be read, and that file
                            // takes the unknown branch below.
                            PackageUtils.ApkInfo apkInfo = PackageUtils.parseApk(pm, file);

                            BackupApk backupApk;
                            if (apkInfo != null) {
                                backupApk = new BackupApk(apkInfo.appName, PathHelper.resolve(path) + File.separator + apkFile1);
                                String versionName = apkInfo.versionName;
                                // A missing or empty version name is shown as the localized
                                // unknown string.
                                if (TextUtils.isEmpty(versionName)) {
                                    versionName = context.getString(R.string.unknown);
                                }

                                backupApk.versionName = versionName;
                                // 0 = installed, 1 = not installed, -1 = unknown
                                PackageManager installedPm = context.getPackageManager();
                                int installState;
                                // versionCode is reused to hold this install state, which the
                                // grouping loop below reads. getPackageInfo either returns info or
                                // throws NameNotFoundException, so an installed package gives 0
                                // and a missing one gives 1. A null PackageManager is also treated
                                // as not installed.
                                if (installedPm != null) {
                                    try {
                                        installState = installedPm.getPackageInfo(apkInfo.packageName, 0) != null ? 0 : -1;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        installState = 1;
                                    }
                                } else {
                                    installState = 1;
                                }
                                backupApk.versionCode = installState;
                                backupApk.apkSize = FileSizeFormatter.format(1, file.length());
                                backupApk.backupTime = file.lastModified();
                            } else {
                                // An unreadable APK gets the unknown string for its name, path and
                                // version, and state -1, so it falls into neither group below; its
                                // backupTime is left unset.
                                backupApk = new BackupApk(context.getString(R.string.unknown), context.getString(R.string.unknown));
                                backupApk.versionName = context.getString(R.string.unknown);
                                backupApk.apkSize = FileSizeFormatter.format(1, file.length());
                                backupApk.versionCode = -1;
                            }

                            backupApks.add(backupApk);
                        }
                    }

                    // Sorting runs only when the listing succeeded; a null listing skips it.
                    Collections.sort(backupApks, new ApkComparator(2));
                }

                // Both groups are built even when no APKs were found, so the view receives both
                // sections every time.
                ExpandableGroup installedApkGroup = new ExpandableGroup("installed_apk", new ArrayList<>());
                ExpandableGroup notInstalledApkGroup = new ExpandableGroup("notInstalled_apk", new ArrayList<>());
                Context viewContext = view.getContext();
                int size = backupApks.size();

                List installedApks = installedApkGroup.items;
                List notInstalledApks = notInstalledApkGroup.items;

                for (int index = 0; index < size; ++index) {
                    BackupApk backupApk1 = (BackupApk) backupApks.get(index);
                    // Only states 0 and 1 are placed, and entries with -1 are dropped from the
                    // display lists. For example, three APKs with states 0, -1 and 1 give one
                    // entry in each group.
                    switch (backupApk1.versionCode) {
                        case 0: {
                            installedApks.add(backupApk1);
                            break;
                        }
                        case 1: {
                            notInstalledApks.add(backupApk1);
                        }
                    }
                }

                // An empty group gets a single placeholder row whose versionCode matches the
                // group: 0 here and 1 for the second group.
                if (installedApks.size() <= 0) {
                    EmptyBackupApkViewModel emptyHeaderForInstalledApks = new EmptyBackupApkViewModel(viewContext.getString(R.string.comment_backup_empty));
                    emptyHeaderForInstalledApks.versionCode = 0;
                    installedApks.add(emptyHeaderForInstalledApks);
                }

                if (notInstalledApks.size() <= 0) {
                    EmptyBackupApkViewModel emptyHeaderForNotInstalledApks = new EmptyBackupApkViewModel(viewContext.getString(R.string.comment_backup_empty));
                    emptyHeaderForNotInstalledApks.versionCode = 1;
                    notInstalledApks.add(emptyHeaderForNotInstalledApks);
                }

                List elements = new ArrayList();
                elements.add(installedApkGroup);
                elements.add(notInstalledApkGroup);
                // The result goes back through the presenter's handler instead of calling the view
                // from this thread. CallbackTask type 0 then passes the list to the view if one is
                // attached.
                presenter.handler.post(new CallbackTask(0, presenter, elements));
                return;
            }
            default: {
                VideoCompressController controller = (VideoCompressController) this.target;
                // The list holds CompressInfo entries. A missing output file or a failed rename
                // skips that entry and moves on to the next.
                ArrayList idList = (ArrayList) this.first;
                CompressCallback callback = (CompressCallback) this.second;
                Iterator iterator = idList.iterator();

                while (iterator.hasNext()) {
                    CompressInfo compressInfo = (CompressInfo) iterator.next();
                    File videoFile = new File(compressInfo.outputPath);
                    if (videoFile.exists()) {
                        // Removes every "compressed-" from the name and keeps the folder; for
                        // example, compressed-clip.mp4 becomes clip.mp4 in the same directory.
                        File renamedFile = new File(videoFile.getParent(), videoFile.getName().replace("compressed-", ""));
                        if (videoFile.renameTo(renamedFile)) {
                            Context context = controller.context;
                            String path = renamedFile.getAbsolutePath();
                            File pathFile = new File(path);
                            // The renamed file is checked again before it is scanned and recorded.
                            if (pathFile.exists()) {
                                FileListStore.scanMedia(context, path);
                                DatabaseHolder db = controller.recordStore;
                                String newPath = renamedFile.getAbsolutePath();
                                long compressedSize = compressInfo.size;
                                VideoInfo videoInfo = compressInfo.videoInfo;
                                String originalPath = videoInfo.data;
                                long originalSize = videoInfo.size;
                                long currentMillis = System.currentTimeMillis();

                                // Each finalized video gets one row that pairs the new path and
                                // compressed size with the original path and size, plus the
                                // current wall-clock time in milliseconds.
                                ContentValues values = new ContentValues();
                                values.put("compressed_path", newPath);
                                values.put("compressed_size", Long.valueOf(compressedSize));
                                values.put("original_path", originalPath);
                                values.put("original_size", Long.valueOf(originalSize));
                                values.put("record_timestamp", Long.valueOf(currentMillis));
                                SQLiteDatabase db1 = db.helper.getWritableDatabase();
                                db1.insert("video_compressed_record", null, values);
                            }
                        }
                    }
                }

                // Runs once after all entries, whatever each rename or insert did, including when
                // the list is empty.
                callback.run();
            }
        }
    }
}
