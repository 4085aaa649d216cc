package app.bridge;

import com.inmobi.media.ti_2;

import kotlin.jvm.functions.Function0;

/**
 * Function that returns {@link ti_2#a()} in mode zero and {@code null} otherwise.
 */
public final class ConfigSupplier implements Function0 {
    public final int mode;

    public ConfigSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return ti_2.a();
            default:
                return null;
        }
    }
}
