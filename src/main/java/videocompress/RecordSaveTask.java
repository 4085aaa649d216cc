/*
 * After compression, each result's output file is moved onto the original video's path, the path
 * is registered with FileListStore, and a row describing the sizes is inserted into
 * video_compressed_record. The onComplete callback runs once after all results, even for an empty
 * list.
 */
package videocompress;

import android.content.ContentValues;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.videocompress.ui2.CompressCallback;

import app.db.DatabaseHolder;

import fileutil.FileListStore;

import video.compress.data.CompressInfo;

public final class RecordSaveTask implements Runnable {
    public final VideoCompressController controller;
    public final ArrayList<CompressInfo> results;
    public final CompressCallback onComplete;

    public RecordSaveTask(VideoCompressController controller, ArrayList<CompressInfo> results, CompressCallback onComplete) {
        this.controller = controller;
        this.results = results;
        this.onComplete = onComplete;
    }

    @Override public final void run() {
        VideoCompressController controller = this.controller;
        ArrayList<CompressInfo> results = this.results;
        int size = results.size();
        int i = 0;
        while (i < size) {
            CompressInfo info = results.get(i);
            i++;
            // Replace the original video with the compressed output
            File compressedFile = new File(info.outputPath);
            String data = info.videoInfo.data;
            if (compressedFile.exists()) {
                compressedFile.renameTo(new File(data));
            }
            File file = new File(data);
            // Results whose original path no longer exists get no record and no FileListStore
            // entry.
            if (file.exists()) {
                Context context = controller.context;
                if (new File(data).exists()) {
                    FileListStore.addFile(context, data);
                }
                DatabaseHolder store = controller.recordStore;
                // Both stored paths are the same absolute path, since the output now sits at the
                // original location; the sizes tell them apart, compressed from the result and
                // original from the source video.
                String compressedPath = file.getAbsolutePath();
                long compressedSize = info.size;
                String originalPath = file.getAbsolutePath();
                long originalSize = info.videoInfo.size;
                // Record timestamps are wall-clock milliseconds, which VideoQueryTask compares to
                // keep the newest record per path.
                long currentTimeMillis = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                values.put("compressed_path", compressedPath);
                values.put("compressed_size", Long.valueOf(compressedSize));
                values.put("original_path", originalPath);
                values.put("original_size", Long.valueOf(originalSize));
                values.put("record_timestamp", Long.valueOf(currentTimeMillis));
                store.helper.getWritableDatabase().insert("video_compressed_record", null, values);
            }
        }
        this.onComplete.run();
    }
}
