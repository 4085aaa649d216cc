/*
 * Implements five callback interfaces in one class. a scores a codec by its name, c returns a
 * fresh array holding one n6.a_2, and get returns AdRequest.f(). d only reads a static field, and
 * e has an empty body.
 */
package app.util2;

import android.os.Bundle;

import androidx.fragment.app.i0_2;

import io.bidmachine.AdRequest;

public final class MediaCapabilityHelper implements gx.b_2, kl.a_2.a_3, k5.r_2, i0_2, yf.s_2.f_2 {
    /**
     * Appends the four strings in order to the caller's builder and returns the builder's whole
     * content.
     */
    public static String appendAllAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    // Prefers the platform's software codecs and rejects the raw MTK audio decoder on older releases.
    @Override
    public int a(Object codecInfo) {
        String name = ((yf.o_2) codecInfo).a;
        // Example: "c2.android.aac.decoder" scores 1. A name matching neither prefix falls through
        // to the check below and otherwise scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // The score is -1 only when ug.f0_2.a is below 26 and the name matches exactly.
        if (ug.f0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public void d(Bundle bundle, String key) {
        tn.i_2 ignored = y50.e_2.o;
    }

    @Override // k5.r_2
    public k5.n_2[] c() {
        // A new array is built on every call, so callers never share one.
        return new k5.n_2[]{new n6.a_2()};
    }

    @Override
    public void e(kl.b_2 value) {
    }

    @Override // gx.b_2
    public Object get() {
        return AdRequest.f();
    }
}
