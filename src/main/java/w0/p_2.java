package w0;

import java.util.Collections;

/**
 * Process-wide list of state-write observers (R8-merged). {@link #h} is replaced, never changed in
 * place, while holding {@link #c}.
 */
public final class p_2 {
    public static final Object c = new Object();
    public static Object h = Collections.emptyList();

    private p_2() {
    }
}
