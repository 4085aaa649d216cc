/*
 * Wraps a parsed Tink KmsEnvelopeAeadKey proto and exposes its version and parameters; parseFrom
 * is the only way to build one, because the constructor is private.
 */
package proto;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.a0_2;

/** A stored KMS envelope AEAD key (Tink's KmsEnvelopeAeadKey proto): its version and parameters. */
public final class KmsEnvelopeAeadKeyProto {
    public final KmsEnvelopeAeadKey proto;

    private KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey proto) {
        this.proto = proto;
    }

    /**
     * A malformed payload is rethrown as a0_2 carrying the parser's message, with the original
     * InvalidProtocolBufferException attached as its cause.
     */
    public static KmsEnvelopeAeadKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws a0_2 {
        try {
            return new KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            a0_2 error = new a0_2(e.getMessage());
            error.initCause(e);
            throw error;
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public KmsEnvelopeAeadKeyFormat getParams() {
        return proto.getParams();
    }

    @Override
    public String toString() {
        // The text shows only the version and the key-encryption-key URI from the parameters.
        return "KmsEnvelopeAeadKey{version=" + proto.getVersion() + ", kekUri=" + proto.getParams().getKekUri() + "}";
    }
}
