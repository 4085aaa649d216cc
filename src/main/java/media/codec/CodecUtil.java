package media.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists the device's decoders for a MIME type, best first by a caller's score. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /** Scores a {@link CodecInfo}; higher sorts first. */
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    /** Ranks a {@link CodecInfo}: 1 preferred, 0 neutral, -1 avoided. */
    public interface CodecRanker {
        int rankCodec(Object codecInfo);
    }

    /** The platform's codec list could not be read. */
    public static class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    /** Decoders for the MIME type that meet the secure and tunneling needs, in platform order. */
    public static synchronized List<CodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
            throws QueryException {
        ArrayList<CodecInfo> result = new ArrayList<>();
        try {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
            for (MediaCodecInfo info : infos) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    boolean secureSupported = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                    boolean tunnelingSupported = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
                    if ((secure && !secureSupported) || (tunneling && !tunnelingSupported)) {
                        continue;
                    }
                    boolean hardware = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info.isHardwareAccelerated();
                    result.add(new CodecInfo(info.getName(), mimeType, caps, hardware, secureSupported, tunnelingSupported));
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return Collections.unmodifiableList(result);
    }

    /** Sorts the decoders best first by the score. */
    @SuppressWarnings("unchecked")
    public static void sortByScore(List list, ScoreProvider scoreProvider) {
        Collections.sort(list, new ReverseOrderComparator(scoreProvider));
    }

    /**
     * Another MIME type whose decoders can also play the format (as for Dolby Vision streams
     * with an HEVC or AVC base layer); null when the format has none.
     */
    public static String getAlternativeMimeType(Object format) {
        return null;
    }
}
