package media.codec;

/**
 * The asynchronous MediaCodec adapter of the media player: its callback and queueing threads are
 * named from the track type.
 */
public final class AsyncCodecAdapter {
    private AsyncCodecAdapter() {
    }

    /** prefix + "Audio" for track type 1, "Video" for 2, otherwise "Unknown(type)". */
    public static String threadName(int trackType, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        if (trackType == 1) {
            sb.append("Audio");
        } else if (trackType == 2) {
            sb.append("Video");
        } else {
            sb.append("Unknown(").append(trackType).append(")");
        }
        return sb.toString();
    }
}
