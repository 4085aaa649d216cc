/*
 * Thin wrappers over two Android calls: setting the audio sample rate on a TrackChangeEvent
 * builder, and requesting package checksums with a result listener.
 */
package app.util2;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class PackageUtils {
    public static void setSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, ChecksumListener listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // false leaves out split APKs, 8 is the required checksum type mask, and arrayList is
        // passed as the trusted installer certificates.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }
}
