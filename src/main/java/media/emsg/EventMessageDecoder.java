/*
 * Decodes an emsg payload into Media3 Metadata holding one EventMessage, read in order as two
 * strings, a duration, an id, then the remaining bytes as message data.
 */
package media.emsg;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import app.icons.AdaptiveRenderer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import metadata.MetadataBuffer;

import mediautil.ByteReader;

public final class EventMessageDecoder extends AdaptiveRenderer {

    @Override
    public Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // Reads the buffer's backing array up to limit(); a missing scheme or value string makes
        // requireNonNull throw NullPointerException.
        ByteReader emsgData = new ByteReader(buffer.array(), buffer.limit());
        String schemeIdUri = Objects.requireNonNull(emsgData.readString());
        String value = Objects.requireNonNull(emsgData.readString());
        long durationMs = emsgData.readLong();
        long id = emsgData.readLong();
        // Everything after the two longs up to the limit becomes the message data, so an empty
        // remainder gives a zero-length array.
        byte[] messageData = Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }
}
