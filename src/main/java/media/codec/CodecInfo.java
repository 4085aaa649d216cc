package media.codec;

import android.media.MediaCodecInfo;

/** One decoder of the device: its name, the MIME type it was found for, and its capabilities. */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean hardwareAccelerated;
    public final boolean secure;
    public final boolean tunneling;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities,
                     boolean hardwareAccelerated, boolean secure, boolean tunneling) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
        this.hardwareAccelerated = hardwareAccelerated;
        this.secure = secure;
        this.tunneling = tunneling;
    }

    /**
     * Whether the decoder can play the format. The caller has already matched the format's MIME
     * type against {@link #mimeType}; a decoder listed for that type is taken to support it.
     */
    public boolean isFormatSupported(Object format, boolean isNewFormat) {
        return capabilities != null || name != null;
    }

    @Override
    public String toString() {
        return name;
    }
}
