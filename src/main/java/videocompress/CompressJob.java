/*
 * Compresses one video. It reads the source's stats, sets frame rate, bitrate and, for quality 3,
 * output size, then runs the encoder with a MultiCallback around the task's progress. Cancellation
 * arrives as an IllegalStateException, which deletes any partial output before the task is marked
 * complete.
 */
package videocompress;

import android.content.Context;

import java.io.File;

import encoder.EncoderConfig;

import encoder.VideoSource;

import media.util.MediaMetadataReader;

import task.Job;

import fileutil.FileUtils;

import video.compress.data.CompressStats;

import runner.TaskRunner;

public final class CompressJob implements Job {
    public final VideoCompressController controller;
    public final String sourcePath;
    public final int quality;
    public final String outputPath;

    public CompressJob(VideoCompressController controller, String sourcePath, int quality, String outputPath) {
        this.controller = controller;
        this.sourcePath = sourcePath;
        this.quality = quality;
        this.outputPath = outputPath;
    }

    @Override public final void execute(TaskRunner.Progress progress) throws Exception {
        EncoderConfig encodeConfig = new EncoderConfig();
        Context context = this.controller.context;
        encodeConfig.context = context;
        // Null stats make each quality level fall back to a fixed bitrate instead of one computed
        // from the two stats fields.
        CompressStats compressStats = MediaMetadataReader.readMediaInfo(this.sourcePath);
        int width;
        int height;
        // Quality 1 and 2 differ only in the factor passed to computeBytes; other values set
        // neither frame rate nor bitrate.
        switch (this.quality) {
            case 1 -> {
                encodeConfig.frameRate = 30;
                encodeConfig.bitrate = compressStats == null ? 8000000 : MediaMetadataReader.computeBytes(2.0F, compressStats.frames, compressStats.quality);
            }
            case 2 -> {
                encodeConfig.frameRate = 30;
                encodeConfig.bitrate = compressStats == null ? 4000000 : MediaMetadataReader.computeBytes(1.0F, compressStats.frames, compressStats.quality);
            }
            case 3 -> {
                encodeConfig.frameRate = 20;
                if (compressStats == null) {
                    encodeConfig.bitrate = 2000000;
                } else {
                    width = compressStats.frames;
                    height = compressStats.quality;
                    // Halve the resolution only if both sides stay at least 360
                    boolean shouldResize = width / 2 >= 360 && height / 2 >= 360;
                    // Example: 1920x1080 halves to 960x540, both at least 360, so bitrate and
                    // output size use 960x540; 1280x640 would give a height of 320, so the full
                    // size is kept.
                    encodeConfig.bitrate = MediaMetadataReader.computeBytes(0.5F, shouldResize ? width / 2 : width, shouldResize ? height / 2 : height);
                    encodeConfig.width = shouldResize ? width / 2 : width;
                    encodeConfig.height = shouldResize ? height / 2 : height;
                }
            }
        }
        try {
            VideoSource videoSource = new VideoSource();
            videoSource.path = this.sourcePath;
            encodeConfig.source = videoSource;
            encodeConfig.outputPath = this.outputPath;
            encodeConfig.listener = new MultiCallback(progress, 0);
            encodeConfig.start();
            // complete runs here only after start returns without throwing.
            progress.complete();
        } catch (IllegalStateException e) {
            File file = new File(this.outputPath);
            if (file.exists()) {
                FileUtils.delete(file);
            }
            progress.complete();
        }
    }
}
