/*
 * Adapts x5_2.b to Function0, calling it afresh on each invoke.
 */
package app.bridge;

import com.inmobi.media.x5_2;

import kotlin.jvm.functions.Function0;

public final class SdkConfigProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return x5_2.b();
    }
}
