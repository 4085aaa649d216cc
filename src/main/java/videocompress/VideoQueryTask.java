/*
 * Runs one of three jobs chosen by kind. Kind 0 lists every usable MediaStore video and attaches
 * to each the newest compression record whose path matches, so callers see which videos were
 * already compressed. Kind 1 runs a wrapped Runnable with the thread priority and optional
 * StrictMode policy from its owner. Any other kind forwards the payload to a method reached
 * through the owner. The object fields must be passed with the types each kind casts them to.
 */
package videocompress;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;

import gf.l0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import video.compress.data.CompressTaskTimes;

import ora.lib.videocompress.model.VideoInfo;

import launcher.ScreenLauncher;

import app.videocompress.ui2.VideoListConsumer;

import ug.f0_2;

import vg.o_2;

public final class VideoQueryTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public VideoQueryTask(int k, Object o, Object p) {
        this.kind = k;
        this.owner = o;
        this.payload = p;
    }

    @Override public final void run() {
        if (this.kind == 0) {
            VideoCompressController controller = (VideoCompressController) this.owner;
            VideoListConsumer callback = (VideoListConsumer) this.payload;
            Context context = controller.context;
            // Maps a compressed path to its newest record; RecordSaveTask writes the video's final
            // path there, which is what lets the MediaStore path look it up below.
            Map<String, CompressTaskTimes> compressMap = new HashMap<>();
            // This read happens before any try block, so a failure here leaves run without calling
            // back.
            Cursor cursor = controller.recordStore.helper.getReadableDatabase().query("video_compressed_record", null, null, null, null, null, null);
            int compressedPathIndex = cursor.getColumnIndex("compressed_path");
            int compressedSizeIndex = cursor.getColumnIndex("compressed_size");
            int originalPathIndex = cursor.getColumnIndex("original_path");
            int originalSizeIndex = cursor.getColumnIndex("original_size");
            int timestampIndex = cursor.getColumnIndex("record_timestamp");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String compressedPath = cursor.getString(compressedPathIndex);
                        long compressedSize = cursor.getLong(compressedSizeIndex);
                        String originalPath = cursor.getString(originalPathIndex);
                        long originalSize = cursor.getLong(originalSizeIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        CompressTaskTimes times = new CompressTaskTimes(compressedSize, originalSize, timestamp, compressedPath, originalPath);
                        // Example: records for one path with timestamps 100 and 200 keep the 200
                        // one in either order; equal timestamps keep the first one read.
                        CompressTaskTimes existing = compressMap.get(compressedPath);
                        if (existing == null || existing.timestamp < timestamp) {
                            compressMap.put(compressedPath, times);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable localThrowable) {
                // On failure the cursor is closed, a close failure is attached as suppressed, and
                // the original error is rethrown.
                try {
                    cursor.close();
                } catch (Throwable localThrowable1) {
                    localThrowable.addSuppressed(localThrowable1);
                }
                throw localThrowable;
            }
            cursor.close();
            boolean hasPermission;
            // Same storage access check as MediaLookupTask: all-files access from API 30,
            // otherwise the write-external-storage grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                hasPermission = ScreenLauncher.hasAllFilesAccess(context);
            } else {
                hasPermission = x2.a_2.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            }
            List<VideoInfo> videos = new LinkedList<>();
            if (!hasPermission) {
                callback.accept(new ArrayList<>(videos));
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            String[] projection = {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
            try {
                // No selection or arguments, so every external video row is returned.
                Cursor mediaCursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
                boolean hasRows;
                try {
                    // A null cursor, an empty result or zero columns counts as no rows and sends
                    // an empty list.
                    hasRows = mediaCursor != null && mediaCursor.moveToFirst() && mediaCursor.getColumnCount() > 0;
                    if (!hasRows) {
                        callback.accept(new ArrayList<>(videos));
                    } else {
                        int idIndex = mediaCursor.getColumnIndexOrThrow("_id");
                        int pathIndex = mediaCursor.getColumnIndexOrThrow("_data");
                        int sizeIndex = mediaCursor.getColumnIndexOrThrow("_size");
                        int dateAddedIndex = mediaCursor.getColumnIndexOrThrow("date_added");
                        int durationIndex = mediaCursor.getColumnIndexOrThrow("duration");
                        int widthIndex = mediaCursor.getColumnIndexOrThrow("width");
                        int heightIndex = mediaCursor.getColumnIndexOrThrow("height");
                        do {
                            String id = mediaCursor.getString(idIndex);
                            String data = mediaCursor.getString(pathIndex);
                            long size = mediaCursor.getLong(sizeIndex);
                            // date_added is in seconds; this yields milliseconds.
                            long dateAdded = mediaCursor.getLong(dateAddedIndex) * 1000L;
                            long duration = mediaCursor.getLong(durationIndex);
                            int width = mediaCursor.getInt(widthIndex);
                            int height = mediaCursor.getInt(heightIndex);
                            VideoInfo info = new VideoInfo(id, data, size, dateAdded, duration, width, height);
                            // Only non-empty paths to existing files with positive duration are
                            // listed; the record is null when none matches the path.
                            if (!TextUtils.isEmpty(info.data) && new File(info.data).exists() && duration > 0L) {
                                info.lastCompressedRecord = compressMap.get(info.data);
                                videos.add(info);
                            }
                        } while (mediaCursor.moveToNext());
                    }
                } catch (Throwable localThrowable) {
                    if (mediaCursor != null) {
                        try {
                            mediaCursor.close();
                        } catch (Throwable localThrowable1) {
                            localThrowable.addSuppressed(localThrowable1);
                        }
                    }
                    throw localThrowable;
                }
                if (mediaCursor != null) {
                    mediaCursor.close();
                }
                // The no-rows case has already called back, so it returns to avoid a second call.
                if (!hasRows) {
                    return;
                }
            } catch (Exception e) {
                // Failures after the record read are logged, and the callback still gets the
                // videos gathered so far.
                VideoCompressController.logger.error(null, e);
            }
            callback.accept(videos);
            return;
        }
        if (this.kind == 1) {
            kk.a_2 task = (kk.a_2) this.owner;
            Runnable runnable = (Runnable) this.payload;
            // Priority and policy are set on the current thread before the runnable runs, so they
            // also stay in effect after it.
            Process.setThreadPriority(task.c);
            StrictMode.ThreadPolicy policy = task.d;
            if (policy != null) StrictMode.setThreadPolicy(policy);
            runnable.run();
            return;
        }
        // Every kind other than 0 and 1 reaches this branch.
        o_2 holder = (o_2) this.owner;
        kf.e_2 argument = (kf.e_2) this.payload;
        l0_2.b_2 binding = holder.b;
        int value = f0_2.a;
        binding.player.r.G(argument);
    }
}
