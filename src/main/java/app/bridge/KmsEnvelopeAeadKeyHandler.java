/*
 * Groups several unrelated callbacks in one class. A parser turns a serialized legacy KMS envelope
 * AEAD key back into a key object. Two logging callbacks report a service-start result and a
 * completed update. A static helper stores a prefixed string.
 */
package app.bridge;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.inmobi.media.l1_2;
import com.inmobi.media.n9_2;

import services.ServiceStarter;

import java.security.GeneralSecurityException;

import kms.KeyUtils;
import kms.LegacyKmsKey;

import proto.KmsEnvelopeAeadKeyProto;

import serialization.KeyParserRegistry;
import serialization.KeySerialization;
import serialization.SerializedKey;

import toolbar.FileShredderHelper;

import app.update.UpdateByGpController;

public final class KmsEnvelopeAeadKeyHandler implements OnSuccessListener, KeyParserRegistry.KeyParser, ServiceStarter.ServiceCallback {
    /**
     * Joins prefix with the string form of value and passes the result to target.a under key; a
     * null value is appended as the text null.
     */
    public static void storeConcatenated(String prefix, l1_2 value, n9_2 target, String key) {
        target.a(key, prefix + value);
    }

    @Override // serialization.KeyParserRegistry.KeyParser
    public final o_2 parseKey(KeySerialization keySerialization) throws GeneralSecurityException {
        SerializedKey serializedKey = (SerializedKey) keySerialization;
        // Only this exact type URL is accepted; any other input fails with
        // IllegalArgumentException before its bytes are parsed.
        if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        }
        try {
            // Parses with the extension registry from p_2.a; a protobuf parse error is rethrown
            // below as GeneralSecurityException with its cause kept.
            KmsEnvelopeAeadKeyProto parseFrom = KmsEnvelopeAeadKeyProto.parseFrom(serializedKey.value, p_2.a());
            // Version 0 is the only accepted proto version; the proto params and the output prefix
            // become the key parameters, and idRequirement is carried over unchanged.
            if (parseFrom.getVersion() == 0) {
                return LegacyKmsKey.create(KeyUtils.fromProtoParams(parseFrom.getParams(), serializedKey.outputPrefix), serializedKey.idRequirement);
            }
            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + parseFrom);
        } catch (a0_2 e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
        }
    }

    @Override // common.ServiceStarter.ServiceCallback
    public final void onStarted(boolean success) {
        FileShredderHelper.LOG.debug("start toolbar service with priority, success: " + success);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        UpdateByGpController.logger.debug("completeUpdate success");
    }
}
