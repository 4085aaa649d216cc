package app.bridge;

import com.inmobi.media.He;

import kotlin.jvm.functions.Function0;

/**
 * Adapts He.d to Kotlin's Function0, calling it anew on every invoke.
 */
public final class HeDataProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return He.d();
    }
}
