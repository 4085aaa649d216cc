package codec;

import java.util.List;

import media.codec.CodecUtil;

/** Picks the decoders that can play a media type. */
public interface CodecSelector {
    List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws CodecUtil.QueryException;
}
