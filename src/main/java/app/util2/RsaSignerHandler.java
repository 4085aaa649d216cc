/*
 * Turns an RSA private key object into an RsaSigner and tests it once before returning it. create
 * chooses a JCA provider, rebuilds a CRT private key from the key's fields, and builds a verifier
 * from the public half. It then signs fixed test data and verifies the result, so a key whose
 * parts do not match fails here rather than on first use. onChange and the two static helpers
 * share the class but take no part in this path.
 */
package app.util2;

import android.os.Build;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.List;
import java.util.Objects;

import cryptoapi.PrimitiveRegistry;
import cryptoapi.PublicKeyVerify;
import cryptocore.GlobalRegistry;
import cryptocore.PlatformInfo;
import cryptocore.PrimitiveConstructor;
import cryptocore.SecurityProviders;
import cryptoutil.ByteArrays;
import cryptoutil.EngineFactory;
import cryptoutil.RsaVerifier;
import rsakeys.RsaParameters;
import rsakeys.RsaPrivateKeyData;
import rsakeys.RsaPublicKeyData;
import rsasigning.ProviderRsaVerifier;
import rsasigning.RsaSigner;

public final class RsaSignerHandler implements PrimitiveRegistry.Change.Listener, PrimitiveConstructor.Factory {
    /**
     * Returns (list hash + i10) * i11, and int overflow wraps silently; for example, list hash 5,
     * i10 2 and i11 31 give (5 + 2) * 31 = 217.
     */
    public static int combineHash(int i10, int i11, List list) {
        return (list.hashCode() + i10) * i11;
    }

    /**
     * zzh.zza runs on the enum name, i10 and the list before element i11 is read; list.get throws
     * IndexOutOfBoundsException when i11 is out of range.
     */
    public static Object getValidatedElement(zzbk zzbk, int i10, List list, int i11) {
        zzh.zza(zzbk.name(), i10, list);
        return list.get(i11);
    }

    @Override
    public void onChange(PrimitiveRegistry.Change change) {
        // Only fetches the registry's current value and discards it.
        GlobalRegistry.instance.current();
    }

    @Override
    public Object create(androidx.datastore.preferences.protobuf.o_2 key) throws GeneralSecurityException {
        RsaPrivateKeyData privateKey = (RsaPrivateKeyData) key;
        int apiLevel = PlatformInfo.apiLevel;
        Provider provider;
        // On Android the preferred provider is requested only above API 21, and on other runtimes
        // it is always requested; when provider stays null, the key factory and the verifier fall
        // back to EngineFactory and RsaVerifier.
        if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
            boolean isAndroid = Objects.equals(System.getProperty("java.vendor"), "The Android Project");
            provider = null;
            if ((!isAndroid ? null : Integer.valueOf(Build.VERSION.SDK_INT)).intValue() > 21) {
                provider = SecurityProviders.preferred();
            }
        } else {
            provider = SecurityProviders.preferred();
        }
        KeyFactory keyFactory = provider != null ? KeyFactory.getInstance("RSA", provider)
                : (KeyFactory) EngineFactory.keyFactories.policy.getInstance("RSA");
        RsaPublicKeyData publicKey = privateKey.publicKey;
        RsaParameters parameters = publicKey.parameters;
        // The spec takes the modulus and public exponent from the public key and the other six CRT
        // values from the private key; generatePrivate throws GeneralSecurityException if the
        // provider rejects them.
        RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(new RSAPrivateCrtKeySpec(
                publicKey.modulus, parameters.publicExponent, privateKey.privateExponent.value,
                privateKey.primeP.value, privateKey.primeQ.value, privateKey.primeExponentP.value,
                privateKey.primeExponentQ.value, privateKey.crtCoefficient.value));
        PublicKeyVerify verifier = provider != null ? ProviderRsaVerifier.create(publicKey, provider)
                : RsaVerifier.create(publicKey);
        // The suffix follows the variant: WITH_SUFFIX uses variantMessageSuffix and every other
        // variant uses defaultMessageSuffix, while the output prefix bytes come from the key
        // itself.
        RsaSigner signer = new RsaSigner(rsaKey, parameters.hashType, privateKey.getOutputPrefix().toByteArray(),
                parameters.variant.equals(RsaParameters.Variant.WITH_SUFFIX)
                        ? RsaSigner.variantMessageSuffix : RsaSigner.defaultMessageSuffix,
                verifier, provider);
        String algorithm = signer.algorithm;
        Provider signerProvider = signer.provider;
        Signature signature;
        // The Signature instance follows the same provider choice as the key factory above.
        if (signerProvider != null) {
            signature = Signature.getInstance(algorithm, signerProvider);
        } else {
            signature = EngineFactory.signatures.policy.getInstance(algorithm);
        }
        // Self-test: sign fixed data and check it with the matching verifier.
        signature.initSign(signer.privateKey);
        byte[] testData = RsaSigner.testData;
        signature.update(testData);
        byte[] messageSuffix = signer.messageSuffix;
        // The test data is signed first and the suffix after it, and an empty suffix is skipped.
        if (messageSuffix.length > 0) {
            signature.update(messageSuffix);
        }
        byte[] rawSignature = signature.sign();
        byte[] outputPrefix = signer.outputPrefix;
        // With a non-empty output prefix, the verifier checks the prefixed form; otherwise it
        // checks the raw signature.
        byte[] fullSignature = outputPrefix.length > 0 ? ByteArrays.concat(outputPrefix, rawSignature) : rawSignature;
        try {
            // Any verification failure becomes an IllegalStateException, so create never returns a
            // signer that failed its self-test.
            signer.verifier.verify(fullSignature, testData);
            return signer;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA signature computation error", e);
        }
    }
}
