package serialization;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A key stored as a proto: the type URL that names its key type, the serialized key proto, the
 * prefix kind of its ciphertexts, and the key id they carry (null when the prefix has none).
 */
public final class SerializedKey implements KeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefixType outputPrefix;
    public final Integer idRequirement;

    public SerializedKey(String typeUrl, ByteString value, OutputPrefixType outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
