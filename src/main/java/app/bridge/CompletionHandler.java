/*
 * Function that, in mode 0, passes the stored jh_2 and the argument cast to Wg to jh_2.a and
 * returns the result. In any other mode it ignores the argument, closes the stored Closeable and
 * returns Unit.
 */
package app.bridge;

import com.inmobi.media.Wg;
import com.inmobi.media.jh_2;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandler implements Function1 {
    public final int mode;
    public final Object ref;

    public CompletionHandler(Object ref, int mode) {
        this.mode = mode;
        this.ref = ref;
    }

    public final Object invoke(Object value) {
        try {
            Object unit;
            switch (mode) {
                case 0:
                    unit = jh_2.a((jh_2) this.ref, (Wg) value);
                    break;
                default: {
                    Closeable closeable = (Closeable) this.ref;
                    closeable.close();
                    unit = Unit.INSTANCE;
                }
            }
            return unit;
        } catch (Throwable thrown) {
            // The rethrow call does not return normally, and the throw here only satisfies the
            // compiler; callers receive the original exception type, such as an IOException from
            // close.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
