/*
 * Turns an ICY stream-metadata block into a Media3 Metadata that holds an IcyInfo. The bytes are
 * decoded with the primary charset and, if that fails, with the fallback charset. The raw bytes
 * are always kept. A title and URL are pulled out only when one of the two decodes succeeds.
 */
package media.icy;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import app.icons.AdaptiveRenderer;

import decoding.InputBuffer;

import encoding.BreakInMonitor;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.StringHelper;

public final class IcyMetadataDecoder extends AdaptiveRenderer {
    /**
     * Matches pairs of the form key='value'; where flag 32 is Pattern.DOTALL, so a value may span
     * line breaks. The lazy groups stop each value at the first quote followed by a semicolon.
     */
    public static final Pattern KEY_VALUE_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder primaryDecoder = BreakInMonitor.DEFAULT_CHARSET.newDecoder();
    public final CharsetDecoder fallbackDecoder = BreakInMonitor.FALLBACK_CHARSET.newDecoder();

    @Override
    public final Metadata decodeBuffer(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        String decoded;
        CharsetDecoder fallbackCharsetDecoder = this.fallbackDecoder;
        CharsetDecoder primaryCharsetDecoder = this.primaryDecoder;
        try {
            decoded = primaryCharsetDecoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException unused) {
            decoded = null;
        } finally {
            primaryCharsetDecoder.reset();
            // Decoding moves the buffer position, so rewinding lets the fallback attempt and the
            // raw copy below see the whole block.
            byteBuffer.rewind();
        }
        if (decoded == null) {
            try {
                decoded = fallbackCharsetDecoder.decode(byteBuffer).toString();
            } catch (CharacterCodingException unused) {
            } finally {
                fallbackCharsetDecoder.reset();
                byteBuffer.rewind();
            }
        }
        // After the rewinds the position is zero, so this copy takes every byte up to the limit.
        byte[] bytes = new byte[byteBuffer.limit()];
        byteBuffer.get(bytes);
        if (decoded == null) {
            // When neither charset can decode the block, only the raw bytes are kept, with a null
            // title and URL.
            return new Metadata(new IcyInfo(bytes, null, null));
        }
        Matcher matcher = KEY_VALUE_PATTERN.matcher(decoded);
        String title = null;
        String url = null;
        // Each search starts at the end of the previous match. A later duplicate key overwrites
        // the earlier one; for example, two StreamTitle pairs leave the second title.
        for (int position = 0; matcher.find(position); position = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                // Only keys that normalize to exactly streamtitle or streamurl are used, and all
                // other pairs are skipped.
                String normalizedKey = StringHelper.normalize(key);
                normalizedKey.getClass();
                if (normalizedKey.equals("streamtitle")) {
                    title = value;
                } else if (normalizedKey.equals("streamurl")) {
                    url = value;
                }
            }
        }
        return new Metadata(new IcyInfo(bytes, title, url));
    }
}
