/*
 * Implements several callback interfaces in one class and picks behavior per method; in e, the
 * variant number fixed at construction decides which branch runs. f parses a ChaCha20Poly1305
 * protobuf serialization into a key object after checking its type URL and version. e turns a key
 * object into a primitive: an ak.b_2 for variant 3, otherwise an ak.q_2 for an AES-CMAC key. h
 * sets a static flag on com.facebook.c_2 when enabled, and a forwards its arguments unchanged to
 * c5.e0_2.e.
 */
package app.util2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

public final class AesEaxKeyManagerRegistrar implements c5.w_2, com.facebook.internal.k_2.a_2, sj.l0_2.a_2, sj.m_2.a_2, ms.o_2.a_2 {
    /**
     * Selects the branch in e: 3 takes the AES-EAX path, any other value the AES-CMAC path. The
     * second constructor fixes it at 5.
     */
    public final int variant;

    public AesEaxKeyManagerRegistrar(int variant) {
        this.variant = variant;
    }

    /**
     * Builds prefix, first, separator, second in that order. Example: formatPair(3, 4, "v", ".")
     * returns "v3.4".
     */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * The cast throws ClassCastException for a listener that is not an rs.b_2, and getClass throws
     * on null, so the call only checks the listener and does nothing else.
     */
    @Override // ms.o_2.a_2
    public void invoke(Object listener) {
        ((rs.b_2) listener).getClass();
    }

    /**
     * Passes all three arguments straight to c5.e0_2.e and lets its checked exception propagate to
     * the caller.
     */
    @Override // c5.w_2
    public List a(String mimeType, boolean secure, boolean tunneling) throws c5.e0_2.b_2 {
        return c5.e0_2.e(mimeType, secure, tunneling);
    }

    @Override // sj.m_2.a_2
    public androidx.datastore.preferences.protobuf.o_2 f(sj.t0_2 serialization) throws GeneralSecurityException {
        sj.p0_2 protoSerialization = (sj.p0_2) serialization;
        // The type URL must match exactly. A serialization of any other key type fails with
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            // Parses the raw bytes held in protoSerialization.c. A protobuf parse failure is
            // caught below and rethrown as GeneralSecurityException with a fixed message.
            xj.p_2 protoKey = xj.p_2.B(protoSerialization.c, com.google.crypto.tink.shaded.protobuf.p_2.a());
            // Only version 0 passes, and any other version is rejected before the key bytes are
            // read.
            if (protoKey.z() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Combines the value oj.m_2.b derives from field e, the key bytes wrapped in bk.c_2,
            // and field f, which is passed through unchanged.
            return nj.v_2.o(oj.m_2.b(protoSerialization.e), new bk.c_2(bk.a_2.a(protoKey.y().x())), protoSerialization.f);
        } catch (com.google.crypto.tink.shaded.protobuf.a0_2 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override // com.facebook.internal.k_2.a_2
    public void h(boolean enabled) {
        // Only true writes the flag. False leaves com.facebook.c_2.p as it was, so this method
        // never clears it.
        if (enabled) {
            com.facebook.c_2.p = true;
        }
    }

    @Override // sj.l0_2.a_2
    public Object e(androidx.datastore.preferences.protobuf.o_2 keyObject) throws GeneralSecurityException {
        switch (this.variant) {
            case 3:
                nj.j_2 eaxKey = (nj.j_2) keyObject;
                int eaxConstant = ak.b_2.a;
                rj.a_2.a_3 fipsCompatibility = rj.a_2.a_3.ALGORITHM_NOT_FIPS;
                // ALGORITHM_NOT_FIPS.a() decides whether this algorithm may run. When it returns
                // false, AES-EAX is refused before any key data is touched.
                if (!fipsCompatibility.a()) {
                    throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                }
                nj.m_2 eaxParameters = eaxKey.b;
                // Only a 16-byte tag passes. For example, parameters with c = 12 fail with a
                // message ending in "not 12".
                if (eaxParameters.c != 16) {
                    throw new GeneralSecurityException("AesEaxJce only supports 16 byte tag size, not " + eaxParameters.c);
                }
                byte[] keyBytes = eaxKey.c.a.b();
                int ivSize = eaxParameters.b_4;
                eaxKey.d.b();
                ak.b_2 aead = new ak.b_2();
                if (!fipsCompatibility.a()) {
                    throw new GeneralSecurityException("Can not use AES-EAX in FIPS-mode.");
                }
                // The IV size must be exactly 12 or 16. This check raises
                // IllegalArgumentException, unlike the GeneralSecurityException checks above it.
                if (ivSize != 12 && ivSize != 16) {
                    throw new IllegalArgumentException("IV size should be either 12 or 16 bytes");
                }
                ak.v_2.a(keyBytes.length);
                new SecretKeySpec(keyBytes, "AES");
                // The PRF parameters and the wrapped secret are both built from the same key
                // bytes, so the length passed to vj.b_2.b matches the key.
                vj.b_2 prfParameters = vj.b_2.b(keyBytes.length);
                bk.a_2 secretBytes = bk.a_2.a(keyBytes);
                ak.o_2.a(vj.a_2.n(prfParameters, new bk.c_2(secretBytes)));
                return aead;
            default:
                tj.a_2 cmacKey = (tj.a_2) keyObject;
                tj.d_2 cmacParameters = cmacKey.b;
                int keySize = cmacParameters.a;
                // The CMAC branch accepts only 32-byte keys. Any other size in cmacParameters.a
                // fails here, before a MAC object is created.
                if (keySize != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                ak.q_2 mac = new ak.q_2();
                ak.o_2.a(vj.a_2.n(vj.b_2.b(keySize), cmacKey.c));
                cmacKey.d.b();
                if (cmacParameters.c.equals(tj.d_2.b_2.d)) {
                    Arrays.copyOf(ak.q_2.a, 1);
                }
                return mac;
        }
    }

    public AesEaxKeyManagerRegistrar(rs.b_2.a_2 source, qs.e_2 event) {
        variant = 5;
    }
}
