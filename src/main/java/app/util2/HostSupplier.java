/*
 * ResultSupplier that returns Build.HOST after passing it to NativeAdSignals.checkProvidesNotNull.
 */
package app.util2;

import android.os.Build;

public final class HostSupplier implements ResultSupplier {
    @Override
    public final Object get() {
        String str = Build.HOST;
        NativeAdSignals.checkProvidesNotNull(str);
        return str;
    }
}
