/*
 * Turns an Ed25519 private key object into a primitive. It refuses when the FIPS check fails and
 * falls back to ak.h_2 when zj.f_2.b throws.
 */
package app.util2;

import java.security.GeneralSecurityException;

public final class Ed25519Registrar implements sj.l0_2.a_2 {
    /**
     * Appends first and then second to the caller's builder, which is changed in place, and
     * returns its full text.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    @Override // sj.l0_2.a_2
    public Object e(androidx.datastore.preferences.protobuf.o_2 keyObject) throws GeneralSecurityException {
        yj.j_2 privateKey = (yj.j_2) keyObject;
        if (!rj.a_2.a_3.ALGORITHM_NOT_FIPS.a()) {
            throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
        }
        try {
            return zj.f_2.b(privateKey);
        } catch (GeneralSecurityException e) {
            // The third argument is the one-byte array {0} when privateKey.b.a equals
            // yj.f_2.a_2.d, and an empty array otherwise.
            return new ak.h_2(privateKey.c.b(), privateKey.d.b(), privateKey.b.a.equals(yj.f_2.a_2.d) ? new byte[]{0} : new byte[0]);
        }
    }
}
