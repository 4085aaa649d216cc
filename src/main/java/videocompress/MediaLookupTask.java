/*
 * Runs one of two jobs chosen by kind. Kind 0 checks storage access, looks up MediaStore videos by
 * a list of ids and hands the usable ones to a callback. Any other kind passes the data and
 * callback objects on to a method reached through the owner. The three object fields are cast
 * according to kind, so the constructor's caller must pass matching types.
 */
package videocompress;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.function.Consumer2;

import gf.l0_2;
import gf.z0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kf.i_2;

import ora.lib.videocompress.model.VideoInfo;

import launcher.ScreenLauncher;

import ug.f0_2;

import vg.o_2;

public final class MediaLookupTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object callback;

    public MediaLookupTask(Object owner, Object data, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.callback = callback;
    }

    @Override public final void run() {
        if (this.kind == 0) {
            VideoCompressController controller = (VideoCompressController) this.owner;
            List<String> dataList = (ArrayList<String>) this.data;
            Consumer2 callback = (Consumer2) this.callback;
            Context context = controller.context;
            List<VideoInfo> result = new LinkedList<>();
            // An empty id list, missing storage access and a query with no rows each deliver an
            // empty list and return early.
            if (dataList.isEmpty()) {
                callback.accept(new ArrayList<>(result));
                return;
            }
            String[] args = dataList.toArray(new String[dataList.size()]);
            boolean hasPermission;
            // From Android 11 (API 30) the check is all-files access; earlier versions need the
            // write-external-storage permission, where 0 means granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                hasPermission = ScreenLauncher.hasAllFilesAccess(context);
            } else {
                hasPermission = x2.a_2.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            }
            if (!hasPermission) {
                callback.accept(new ArrayList<>(result));
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            String[] projection = {"_id", "_data", "_size", "date_added", "duration", "width", "height"};
            // One "?" per requested id for the IN clause
            StringBuilder placeholders = new StringBuilder(args.length * 2);
            // For three ids this yields "?,?,?", so the selection reads _id IN (?,?,?) with the
            // ids bound as arguments.
            for (int i = 0; i < args.length; i++) {
                if (i > 0) placeholders.append(",");
                placeholders.append("?");
            }
            try {
                Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_id IN (" + placeholders + ")", args, null);
                boolean hasRows;
                try {
                    // moveToFirst must succeed before any row is read; a null cursor or zero
                    // columns counts as no rows.
                    hasRows = cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0;
                    if (!hasRows) {
                        callback.accept(new ArrayList<>(result));
                    } else {
                        int idIndex = cursor.getColumnIndexOrThrow("_id");
                        int pathIndex = cursor.getColumnIndexOrThrow("_data");
                        int sizeIndex = cursor.getColumnIndexOrThrow("_size");
                        int dateAddedIndex = cursor.getColumnIndexOrThrow("date_added");
                        int durationIndex = cursor.getColumnIndexOrThrow("duration");
                        int widthIndex = cursor.getColumnIndexOrThrow("width");
                        int heightIndex = cursor.getColumnIndexOrThrow("height");
                        do {
                            String id = cursor.getString(idIndex);
                            String data = cursor.getString(pathIndex);
                            long size = cursor.getLong(sizeIndex);
                            // MediaStore stores date_added in seconds; multiplying by 1000 gives
                            // milliseconds.
                            long dateAdded = cursor.getLong(dateAddedIndex) * 1000L;
                            long duration = cursor.getLong(durationIndex);
                            int width = cursor.getInt(widthIndex);
                            int height = cursor.getInt(heightIndex);
                            VideoInfo info = new VideoInfo(id, data, size, dateAdded, duration, width, height);
                            // Rows are kept only with a non-empty path to a file that exists and a
                            // positive duration.
                            if (!TextUtils.isEmpty(info.data) && new File(data).exists() && duration > 0L) {
                                result.add(info);
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable localThrowable) {
                    // Any failure while reading closes the cursor first, attaching a failure from
                    // close as suppressed, before rethrowing to the outer handler.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable localThrowable1) {
                            localThrowable.addSuppressed(localThrowable1);
                        }
                    }
                    throw localThrowable;
                }
                if (cursor != null) {
                    cursor.close();
                }
                // The no-rows case already called back above, so it returns here to avoid a second
                // call.
                if (!hasRows) {
                    return;
                }
            } catch (Exception e) {
                // A query or read failure is only logged; the callback still runs with whatever
                // rows were collected before it.
                VideoCompressController.logger.error(null, e);
            }
            callback.accept(result);
            return;
        }
        // Every kind other than 0 reaches this branch.
        o_2 holder = (o_2) this.owner;
        z0_2 payload = (z0_2) this.data;
        i_2 variant = (i_2) this.callback;
        l0_2.b_2 bindings = holder.b;
        int value = f0_2.a;
        bindings.player.r.q(payload, variant);
    }
}
