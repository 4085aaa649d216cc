/*
 * Builds crypto primitives for a key registry, and also serves as a billing, executor and ad-event
 * callback. Only createPrimitive reads variant: 3 selects the AES-GCM path and every other value
 * selects the HMAC path. The other methods behave the same for every variant. The four-argument
 * constructor ignores its arguments and fixes variant at 4.
 */
package app.util2;

import aesgcm.AesGcmKey;
import aesgcm.AesGcmParams;
import aesgcmsupport.AesGcmSupport;

import androidx.datastore.preferences.protobuf.o_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import component.Context;
import component.PrimitiveFactory;
import events.AdEvent;
import fips.FipsMode;
import hmac.HmacKey;
import hmac.HmacParams;
import keygen.KeyGenerator;
import listeners.CallbackHolder;
import primitive.AesGcmPrimitive;
import primitive.HmacEngine;
import primitive.HmacPrimitive;
import primitive.KeyLengths;
import registry.KeyRegistry;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.spec.SecretKeySpec;

public final class CryptoKeyFactory implements PurchasesUpdatedListener, PrimitiveFactory, KeyRegistry.Callback, CallbackHolder.Callback {
    public final int variant;

    public CryptoKeyFactory(int variant) {
        this.variant = variant;
    }

    public static String concatStrings(String str, String str2) {
        // This is plain concatenation, so ("ab", "cd") gives "abcd" and a null argument
        // contributes the text null.
        return str + str2;
    }

    @Override // registry.KeyRegistry.Callback
    public final Object createPrimitive(o_2 message) throws GeneralSecurityException {
        switch (variant) {
            case 3: // AES-GCM
                AesGcmKey aesGcmKey = (AesGcmKey) message;
                AesGcmParams aesGcmParams = aesGcmKey.params;
                int ivSize = aesGcmParams.ivSize;
                int tagSize = aesGcmParams.tagSize;
                // Only IV size 12 and tag size 16 pass, and each is checked before any key
                // material is read; an IV size of 16 fails with "Expected IV Size 12, got 16".
                if (ivSize != 12) {
                    throw new GeneralSecurityException("Expected IV Size 12, got " + aesGcmParams.ivSize);
                }
                if (tagSize != 16) {
                    throw new GeneralSecurityException("Expected tag Size 16, got " + tagSize);
                }
                byte[] byteArray = aesGcmKey.keyValue.secret.toByteArray();
                KeyGenerator keyGenerator = aesGcmKey.keyGenerator;
                AesGcmPrimitive aesGcmPrimitive = new AesGcmPrimitive();
                FipsMode.FipsAlgorithm algorithm = FipsMode.FipsAlgorithm.ALGORITHM_REQUIRES_BORINGCRYPTO;
                // Once FIPS support is confirmed, the key length goes through KeyLengths.check and
                // the key generator through validate before the primitive is returned; without
                // FIPS support the call throws GeneralSecurityException.
                if (algorithm.isSupported()) {
                    int supportLevel = AesGcmSupport.level;
                    KeyLengths.check(byteArray.length);
                    new SecretKeySpec(byteArray, "AES");
                    keyGenerator.validate();
                    return aesGcmPrimitive;
                }
                throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            default: // HMAC
                HmacKey hmacKey = (HmacKey) message;
                HmacPrimitive hmacPrimitive = new HmacPrimitive();
                // The engine's algorithm name is HMAC followed by the hash algorithm, so SHA256
                // would give HMACSHA256; SecretKeySpec rejects an empty key array with
                // IllegalArgumentException.
                new HmacEngine("HMAC" + hmacKey.params.hashAlgorithm,
                        new SecretKeySpec(hmacKey.keyValue.secret.toByteArray(), "HMAC"));
                HmacParams hmacParams = hmacKey.params;
                hmacParams.getClass();
                hmacKey.keyGenerator.validate();
                if (hmacParams.hashType.equals(HmacParams.HashType.DEFAULT_HASH)) {
                    Arrays.copyOf(HmacPrimitive.SIZES, 1);
                }
                return hmacPrimitive;
        }
    }

    @Override // component.PrimitiveFactory
    public final Object getScheduledExecutor(Context context) {
        // Returns the executor stored in ExecutorsRegistrar.c, not the one CryptoFactoryCallback
        // returns from ExecutorsRegistrar.a.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }

    /**
     * The cast and getClass only reject values that are null or not an AdEvent; no other work
     * happens.
     */
    @Override // listeners.CallbackHolder.Callback
    public final void invoke(Object obj) {
        ((AdEvent) obj).getClass();
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Forwards to jh_2.a, whereas CryptoFactoryCallback forwards to jh_2.b.
        com.inmobi.media.jh_2.a(billingResult, list);
    }

    /**
     * Sets variant to 4 whatever details and numbers are passed, so createPrimitive always takes
     * the HMAC path.
     */
    public CryptoKeyFactory(AdEvent.Details details, int i, long j, long k) {
        this.variant = 4;
    }
}
