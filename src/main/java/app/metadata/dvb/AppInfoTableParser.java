/*
 * Decodes an application information section into Media3 Metadata holding AppInfoTable entries. A
 * bit reader over the buffer's backing array walks the section header and then a loop of entries,
 * each with its own loop of tag-length descriptors. Two descriptor kinds supply a prefix string
 * and a suffix string. An entry is kept only when both were found, and it stores its 8-bit code
 * with the joined text. Null is returned for any other first byte or when no entry qualified.
 */
package app.metadata.dvb;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import app.bits.AppSettings;
import app.icons.AdaptiveRenderer;
import app.metadata.MetadataInput;
import app.text.BreakInMonitor;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class AppInfoTableParser extends AdaptiveRenderer {
    @Override
    public final Metadata decodeBuffer(MetadataInput inputBuffer, ByteBuffer byteBuffer) {
        // Only sections whose first byte is 116 are parsed
        if (byteBuffer.get() == 116) {
            AppSettings appSettings = new AppSettings(byteBuffer.array(), byteBuffer.limit(), 0);
            appSettings.skipBits(12);
            int sectionLength = appSettings.readBits(12);
            // The four bytes before the section's declared end are left out of the entry loop; for
            // example, a length field ending at byte 3 with value 50 gives a sectionEnd of 49.
            int sectionEnd = appSettings.getBytePosition() + sectionLength - 4;
            appSettings.skipBits(44);
            appSettings.skipBytes(appSettings.readBits(12));
            appSettings.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (appSettings.getBytePosition() < sectionEnd) {
                appSettings.skipBits(48);
                int code = appSettings.readBits(8);
                appSettings.skipBits(4);
                int loopLength = appSettings.readBits(12);
                int loopEnd = appSettings.getBytePosition() + loopLength;
                String prefix = null;
                String suffix = null;
                // Prefix and suffix are reset for each entry, so text never carries over from one
                // entry to the next.
                while (appSettings.getBytePosition() < loopEnd) {
                    int tag = appSettings.readBits(8);
                    int length = appSettings.readBits(8);
                    int end = appSettings.getBytePosition() + length;
                    if (tag == 2) {
                        int type = appSettings.readBits(16);
                        appSettings.skipBits(8);
                        if (type == 3) {
                            // Each pass overwrites prefix with one length-prefixed string and
                            // skips a counted list of further length-prefixed byte runs, so only
                            // the last string in the descriptor is kept.
                            while (appSettings.getBytePosition() < end) {
                                int partLength = appSettings.readBits(8);
                                Charset charset = BreakInMonitor.CHARSET;
                                byte[] bytes = new byte[partLength];
                                appSettings.readBytes(partLength, bytes);
                                prefix = new String(bytes, charset);
                                int count = appSettings.readBits(8);
                                for (int i = 0; i < count; i++) {
                                    appSettings.skipBytes(appSettings.readBits(8));
                                }
                            }
                        }
                    } else if (tag == 21) {
                        Charset charset = BreakInMonitor.CHARSET;
                        byte[] bytes = new byte[length];
                        appSettings.readBytes(length, bytes);
                        suffix = new String(bytes, charset);
                    }
                    // Byte offsets are converted to a bit position
                    appSettings.setPosition(end * 8);
                }
                // Jumping to loopEnd keeps the reader aligned with the next entry, whatever the
                // descriptors consumed.
                appSettings.setPosition(loopEnd * 8);
                if (!(prefix == null || suffix == null)) {
                    arrayList.add(new AppInfoTable(code, prefix.concat(suffix)));
                }
            }
            if (!arrayList.isEmpty()) {
                return new Metadata(arrayList);
            }
        }
        return null;
    }
}
