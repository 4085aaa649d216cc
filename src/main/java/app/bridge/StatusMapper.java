package app.bridge;

import com.inmobi.media.ci_2;
import com.inmobi.media.ki;

import kotlin.jvm.functions.Function1;

/**
 * Maps a {@link ki} value through {@link ci_2#c(ki)}.
 */
public final class StatusMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // A value that is not a ki fails with ClassCastException here.
        Object status = ci_2.c((ki)value);
        return status;
    }
}
