/*
 * Serializes a legacy KMS envelope AEAD key, the reverse of parseKey in KmsEnvelopeAeadKeyHandler,
 * and offers a static helper that reports a prefixed string through n9_2.c.
 */
package app.bridge;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.x_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.n9_2;

import java.security.GeneralSecurityException;

import kms.KeyUtils;
import kms.LegacyKmsKey;

import proto.KeyOutputPrefix;
import proto.KeyVariant;
import proto.KmsEnvelopeAeadKeyProto;

import serialization.KeyManagerRegistry;
import serialization.SerializedKey;

public final class KmsEnvelopeAeadKeyManager implements KeyManagerRegistry.KeyFactory {
    public static void reportConcatenated(String prefix, l1_2 value, n9_2 target, String key) {
        target.c(key, prefix + value);
    }

    @Override // serialization.KeyManagerRegistry.KeyFactory
    public final SerializedKey createKey(o_2 key) throws GeneralSecurityException {
        // Any other key type throws ClassCastException here.
        LegacyKmsKey legacyKmsKey = (LegacyKmsKey) key;
        x_2.a_2 newBuilder = KmsEnvelopeAeadKeyProto.newBuilder();
        newBuilder.f();
        // Only params are written into the proto, which leaves its version at the protobuf default
        // of 0, the only version parseKey accepts.
        KmsEnvelopeAeadKeyProto.setParams((KmsEnvelopeAeadKeyProto) newBuilder.b, KeyUtils.toProtoParams(legacyKmsKey.params));
        i_2.f_2 byteString = ((KmsEnvelopeAeadKeyProto) newBuilder.b()).g();
        // The output prefix is derived from the key URI, and the serialized key is always tagged
        // with the REMOTE variant.
        KeyOutputPrefix outputPrefix = KeyUtils.toOutputPrefix(legacyKmsKey.params.keyUri);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", byteString, KeyVariant.Variant.REMOTE, outputPrefix, legacyKmsKey.idRequirement);
    }
}
