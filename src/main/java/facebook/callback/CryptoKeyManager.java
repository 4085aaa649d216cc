/*
 * Groups four callbacks: a success hook that registers an a0_2 listener in q_2.f and calls
 * q_2.d(), a primitive builder that checks AES-CTR-HMAC key settings before returning an
 * AesCtrHmacAead, a serializer that writes ChaCha20-Poly1305 parameters as a key template, and a
 * listener callback that checks its argument is an AdEvent.
 */
package facebook.callback;

import com.facebook.appevents.a0_2;
import com.facebook.appevents.b0_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import aead.AesCtrHmacKey;
import aead.AesCtrHmacParameters;
import aead.ChaCha20Poly1305Parameters;
import analytics.AdEvent;
import app.keys.ChaCha20Poly1305KeyFormat;
import app.keys.KeyTemplate;
import fips.FipsUtil;
import keyparams.KeyParameters;
import listeners.ListenerSet;
import protoconvert.ChaCha20Poly1305ProtoConverter;
import serialization.ParametersSerializer;
import serialization.PrimitiveConstructor;
import serialization.SerializedParameters;
import subtle.AesCtrCipher;
import subtle.AesCtrHmacAead;
import subtle.AesKeyValidator;
import subtle.HmacPrf;

public final class CryptoKeyManager implements com.facebook.internal.k_2.a_2, PrimitiveConstructor.ConstructorFunction, ParametersSerializer.SerializerFunction, ListenerSet.Callback {
    @Override // com.facebook.internal.k_2.a_2
    public void h(boolean success) {
        // A false result does nothing; on success the registration runs unless SafeRunner reports
        // b0_2 disabled, and any throwable goes to handleThrowable instead of escaping.
        if (success) {
            int i = b0_2.a;
            if (safety.SafeRunner.isDisabled(b0_2.class)) {
                return;
            }
            try {
                com.facebook.internal.q_2.f.add(new a0_2());
                com.facebook.internal.q_2.d();
            } catch (Throwable throwable) {
                safety.SafeRunner.handleThrowable(b0_2.class, throwable);
            }
        }
    }

    @Override // serialization.PrimitiveConstructor.ConstructorFunction
    public Object constructPrimitive(androidx.datastore.preferences.protobuf.o_2 input) throws GeneralSecurityException {
        AesCtrHmacKey params = (AesCtrHmacKey) input;

        Object obj = AesCtrCipher.localCipher;
        byte[] aesKey = params.aesKey.bytes.toByteArray();
        AesCtrHmacParameters hmacParams = params.parameters;
        int iv = hmacParams.ivSizeBytes;
        // Fails when the FIPS compatibility check for algorithms that need BoringCrypto does not
        // pass, before the key size is checked.
        if (!FipsUtil.AlgorithmCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        }
        AesKeyValidator.validateKeySize(aesKey.length);
        SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");
        int blockSize = ((Cipher) AesCtrCipher.localCipher.get()).getBlockSize();
        // The IV size must lie between 12 and the cipher block size; with AES's 16-byte block, 12
        // to 16 pass while 8 or 17 throw.
        if (iv < 12 || iv > blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }

        // The HMAC algorithm name is HMAC followed by the hash type's string form.
        String hmacAlgorithm = "HMAC" + hmacParams.hashType;
        byte[] hmacKey = params.hmacKey.bytes.toByteArray();

        SecretKeySpec hmacKeySpec = new SecretKeySpec(hmacKey, "HMAC");
        HmacPrf hmac = new HmacPrf(hmacAlgorithm, hmacKeySpec);
        int tagSize = hmacParams.tagSizeBytes;

        // Tag size must be at least 10 bytes and at most the HMAC's maximum output length, so 16
        // passes against a 32-byte maximum while 9 or 33 throw.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        byte[] emptyIv = new byte[0];

        if (tagSize > hmac.maxOutputLength) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }

        ThreadLocal<Mac> threadLocalMac = hmac.localMac;
        ((Mac) threadLocalMac.get()).update(emptyIv);
        byte[] mac = Arrays.copyOf(((Mac) threadLocalMac.get()).doFinal(), tagSize);

        params.outputPrefix.toByteArray();
        return new AesCtrHmacAead();
    }

    @Override // serialization.ParametersSerializer.SerializerFunction
    public SerializedParameters serializeParameters(KeyParameters input) throws GeneralSecurityException {
        // The template takes the default ChaCha20Poly1305KeyFormat value, so only the variant,
        // through its output prefix type, differs between calls.
        ChaCha20Poly1305Parameters aesCeaxParams = (ChaCha20Poly1305Parameters) input;
        KeyTemplate.Builder newBuilder = KeyTemplate.newBuilder();
        newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");

        newBuilder.setValue(ChaCha20Poly1305KeyFormat.getDefaultInstance().g());

        newBuilder.setOutputPrefixType(ChaCha20Poly1305ProtoConverter.toOutputPrefixType(aesCeaxParams.variant));

        return SerializedParameters.create(newBuilder.b());
    }

    /**
     * The cast throws ClassCastException for a listener that is not an AdEvent, and getClass
     * throws NullPointerException for null; otherwise nothing happens.
     */
    @Override // listeners.ListenerSet.Callback
    public void invoke(final Object listener) {
        ((AdEvent) listener).getClass();
    }
}
