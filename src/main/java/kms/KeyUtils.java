/*
 * Builds LegacyKmsKey.Params from the KMS envelope key format proto and the key's output prefix,
 * copying over the key URI and the data key template.
 */
package kms;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/** Converts KMS envelope key parameters between their proto and object forms. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static LegacyKmsKey.Params fromProtoParams(KmsEnvelopeAeadKeyFormat params, OutputPrefixType outputPrefix)
            throws GeneralSecurityException {
        // Without a data key template there is nothing to make data keys from, so the format is
        // rejected.
        if (!params.hasDekTemplate()) {
            throw new GeneralSecurityException("KmsEnvelopeAeadKey has no data key template");
        }
        return new LegacyKmsKey.Params(params.getKekUri(), params.getDekTemplate(), outputPrefix);
    }
}
