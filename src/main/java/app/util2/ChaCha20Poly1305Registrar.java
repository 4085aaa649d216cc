/*
 * Serializes ChaCha20Poly1305 key objects into protobuf form in a. In e it builds an AES-CMAC
 * primitive from a key, preferring a provider-backed implementation and falling back to uj.c_2. h
 * sets a static flag on com.facebook.c_2 when enabled.
 */
package app.util2;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class ChaCha20Poly1305Registrar implements com.facebook.internal.k_2.a_2, sj.o_2.a_2, sj.l0_2.a_2 {
    /**
     * Returns the builder rather than a string so callers can keep appending. Example:
     * newBuilder(7, "[", "]") holds "[7]".
     */
    public static StringBuilder newBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override // sj.o_2.a_2
    public sj.p0_2 a(androidx.datastore.preferences.protobuf.o_2 keyObject) throws GeneralSecurityException {
        nj.v_2 key = (nj.v_2) keyObject;
        com.google.crypto.tink.shaded.protobuf.x_2.a_2 builder = xj.p_2.A();
        byte[] keyBytes = key.c.a.b();
        // Copies the whole key array, from offset 0 through its length, into the protobuf byte
        // value.
        com.google.crypto.tink.shaded.protobuf.i_2.f_2 keyValue = com.google.crypto.tink.shaded.protobuf.i_2.k(0, keyBytes.length, keyBytes);
        // Prepares the builder before its message builder.b is written directly through xj.p_2.x.
        builder.f();
        xj.p_2.x((xj.p_2) builder.b, keyValue);
        com.google.crypto.tink.shaded.protobuf.i_2.f_2 serializedKey = ((xj.p_2) builder.b()).g();
        xj.o0_2 outputPrefix = oj.m_2.a(key.b.a);
        Integer idRequirement = key.e;
        // Uses the same type URL that AesEaxKeyManagerRegistrar.f requires, so that f accepts what
        // a produces.
        return sj.p0_2.a("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", serializedKey, xj.e0_2.b_2.SYMMETRIC, outputPrefix, idRequirement);
    }

    @Override // sj.l0_2.a_2
    public Object e(androidx.datastore.preferences.protobuf.o_2 keyObject) throws GeneralSecurityException {
        tj.a_2 key = (tj.a_2) keyObject;
        // The size is checked before the FIPS check, so a wrong-size key reports its size even
        // when FIPS mode would also refuse it.
        if (key.b.a != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        if (!rj.a_2.a_3.ALGORITHM_NOT_FIPS.a()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        Provider provider = sj.b_2.a();
        // With no provider, or when the provider-backed construction throws
        // GeneralSecurityException, the method returns a new uj.c_2 instead.
        if (provider != null) {
            try {
                return uj.b_2.a(key, provider);
            } catch (GeneralSecurityException e) {
                // Falls back to the implementation below.
            }
        }
        return new uj.c_2();
    }

    @Override // com.facebook.internal.k_2.a_2
    public void h(boolean enabled) {
        // Sets com.facebook.c_2.o, a different flag from the p that AesEaxKeyManagerRegistrar.h
        // sets.
        if (enabled) {
            com.facebook.c_2.o = true;
        }
    }
}
