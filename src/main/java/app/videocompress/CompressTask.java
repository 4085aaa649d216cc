/*
 * Runs once compression ends. It fills the shared CompressInfo with output path, dimensions and
 * output size, and decides whether the file actually shrank. It then sends 100% progress followed
 * by the result, with code 5, to the messenger.
 */
package app.videocompress;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import antivirus.security.clean.master.battery.ora.R;

import fileutil.FileUtils;

import functions.CompletionAction;

import java.io.File;

import media.util.MediaMetadataReader;

import ora.lib.videocompress.service.VideoCompressService;

import video.compress.data.CompressInfo;
import video.compress.data.CompressStats;

public final class CompressTask implements CompletionAction {

    public final CompressInfo compressResult;
    public final String sourcePath;
    public final String targetPath;
    public final Context context;
    public final Messenger messenger;

    public CompressTask(CompressInfo compressResult, String sourcePath, String targetPath, Context context, Messenger messenger) {
        this.compressResult = compressResult;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.context = context;
        this.messenger = messenger;
    }

    @Override
    public void run() {
        File sourceFile = new File(this.sourcePath);
        // The source size is read first because the output size is compared with it below.
        long sourceSize = FileUtils.getFileSize(sourceFile);

        // outputPath and size are the compressed file's (the record stores size as the compressed size).
        this.compressResult.outputPath = this.targetPath;

        CompressStats stats = MediaMetadataReader.readMediaInfo(this.targetPath);
        // If the output's metadata can't be read, the source's is used; if neither can be read,
        // height and width keep their earlier values.
        if (stats == null) {
            // Falls back to the source file's metadata.
            stats = MediaMetadataReader.readMediaInfo(this.sourcePath);
        }
        if (stats != null) {
            this.compressResult.height = stats.quality;
            this.compressResult.width = stats.frames;
        }

        File targetFile = new File(this.targetPath);
        long targetSize = FileUtils.getFileSize(targetFile);
        // Records the output size even when compression did not help.
        this.compressResult.size = targetSize;

        // Only a strictly smaller output counts as compressed. For example, a 10 MB source giving
        // a 12 MB or 10 MB output is marked not compressed, with the cannot-compress-further text
        // as its name.
        if (targetSize < sourceSize) {
            this.compressResult.compressed = true;
        } else {
            this.compressResult.compressed = false;
            this.compressResult.name = this.context.getString(R.string.cannot_be_compress_further);
        }

        // Progress reaches 100 whether or not the file shrank, and it is sent before the result
        // message.
        VideoCompressService.sendProgress(this.messenger, 100);

        try {
            Message msg = Message.obtain(null, 5);
            Bundle bundle = new Bundle();
            bundle.putSerializable("compress_result", this.compressResult);
            msg.setData(bundle);
            this.messenger.send(msg);
        } catch (RemoteException ignored) {}
    }
}
