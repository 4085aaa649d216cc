/*
 * Reads a video file's width, height, rotation and duration into CompressStats through
 * MediaMetadataRetriever. It also converts an audio duration into a PCM byte count. Besides the
 * eager INSTANCE, it keeps a static instance field that BufferCursor creates on first use.
 */
package media.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import component.ComponentMarker;

import provider.ResultProvider;

import video.compress.data.CompressStats;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class MediaMetadataReader implements ResultProvider, ComponentMarker {

    public static MediaMetadataReader instance;
    public static final MediaMetadataReader INSTANCE = new MediaMetadataReader();

    @Override
    public Object getValue() {
        List list = zzfy.a;
        return zzpc.zzG();
    }

    /**
     * Counts 2 bytes per sample per channel, then truncates to int. For example, 1.5 seconds at
     * 44100 Hz in stereo gives 44100 * 2 * 2 * 1.5 = 264600.
     */
    public static int computeBytes(float seconds, int sampleRate, int channelCount) {
        return (int) (sampleRate * channelCount * 2 * seconds);
    }

    public static CompressStats readMediaInfo(String path) {
        String width;
        String height;
        String bitrate;
        String duration;
        String rotation;
        int rotationDegrees = 0;
        // A missing file returns null before any retriever is created.
        if (!(new File(path)).exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            // release runs even when setDataSource or a read throws, and an IOException from
            // release is ignored.
            try {
                retriever.release();
            } catch (IOException e) {
            }
        }
        // Width, height, bitrate and duration must all be present and non-empty, or null is
        // returned. Rotation may be absent, and then it stays 0.
        if (width != null && !TextUtils.isEmpty(width))
            if (height != null && !TextUtils.isEmpty(height))
                if (bitrate != null && !TextUtils.isEmpty(bitrate))
                    if (duration != null && !TextUtils.isEmpty(duration)) {
                        // A non-numeric value throws NumberFormatException out of this method
                        // instead of returning null.
                        int widthValue = Integer.parseInt(width);
                        int heightValue = Integer.parseInt(height);
                        // The bitrate is only checked to be a number.
                        Integer.parseInt(bitrate);
                        long durationValue = Long.parseLong(duration);
                        if (rotation != null) {
                            rotationDegrees = Integer.parseInt(rotation);
                        }

                        // Height is passed before width, followed by rotation in degrees and
                        // duration in milliseconds as the retriever reports it.
                        return new CompressStats(heightValue, widthValue, rotationDegrees, durationValue);
                    } else {
                        return null;
                    }
                else
                    return null;
            else
                return null;
        else
            return null;
    }
}
