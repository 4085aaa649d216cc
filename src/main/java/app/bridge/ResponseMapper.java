package app.bridge;

import com.inmobi.media.ci_2;
import com.inmobi.media.ki;

import kotlin.jvm.functions.Function1;

/**
 * Maps a {@link ki} value through {@link ci_2#b(ki)}.
 */
public final class ResponseMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // A value that is not a ki fails with ClassCastException here.
        Object result = ci_2.b((ki)value);
        return result;
    }
}
