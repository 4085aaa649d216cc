package kms;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * A KMS envelope AEAD key: data keys made from {@link Params#dekTemplate} are wrapped by the remote
 * key at {@link Params#keyUri}. Keys whose ciphertexts carry a key id need that id.
 */
public final class LegacyKmsKey extends o_2 {
    public final Params params;
    public final Integer idRequirement;

    private LegacyKmsKey(Params params, Integer idRequirement) {
        this.params = params;
        this.idRequirement = idRequirement;
    }

    public static LegacyKmsKey create(Params params, Integer idRequirement) throws GeneralSecurityException {
        boolean needsId = params.outputPrefix != OutputPrefixType.RAW;
        if (needsId != (idRequirement != null)) {
            throw new GeneralSecurityException("Key id requirement does not match the output prefix " + params.outputPrefix);
        }
        return new LegacyKmsKey(params, idRequirement);
    }

    /** The remote key's URI, the template of the data keys, and the ciphertext prefix kind. */
    public static final class Params {
        public final String keyUri;
        public final KeyTemplate dekTemplate;
        public final OutputPrefixType outputPrefix;

        public Params(String keyUri, KeyTemplate dekTemplate, OutputPrefixType outputPrefix) {
            this.keyUri = keyUri;
            this.dekTemplate = dekTemplate;
            this.outputPrefix = outputPrefix;
        }
    }
}
