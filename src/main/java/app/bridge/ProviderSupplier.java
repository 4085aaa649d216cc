package app.bridge;

import com.inmobi.media.E0;

import kotlin.jvm.functions.Function0;

/**
 * Function that returns the result of {@link E0#a()}.
 */
public final class ProviderSupplier implements Function0 {
    @Override
    public Object invoke() {
        // Holds no state; each call invokes E0.a afresh, nothing is cached.
        return E0.a();
    }
}
