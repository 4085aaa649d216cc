package app.bridge;

import com.inmobi.media.He;

import kotlin.jvm.functions.Function0;

/**
 * Adapts He.c to Kotlin's Function0, calling it again on each invoke.
 */
public final class HeStateProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return He.c();
    }
}
