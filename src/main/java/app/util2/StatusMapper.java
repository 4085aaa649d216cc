/*
 * Maps small status codes, mixes a string into a hash, and wires a composition block before
 * wrapping state.
 */
package app.util2;

import s1.a_2$a_3$e;

public final class StatusMapper implements ms.o_2.a_2 {
    public static int fromCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            if (i == 3) {
                return 3;
            }
            if (i != 4) {
                // Codes 1 to 4 map to themselves; anything else throws a NullPointerException
                // through throw null.
                throw null;
            }
            return 4;
        }
        return 2;
    }

    public static int combineHash(int i, int i2, String string) {
        // Overflow wraps silently. For example, (1, 31, "a") gives (1 + 97) * 31 = 3038.
        return (i + string.hashCode()) * i2;
    }

    public static m0.s2_2 createWrapper(androidx.compose.runtime.b_2 target, t1.y2_2 rendererApi,
                              a_2$a_3$e block,
                              androidx.compose.runtime.b_2 state) {
        m0.j3_2.a(target, rendererApi, block);

        // target.c() runs after the block is attached, and the result wraps state, not target.
        target.c();

        return new m0.s2_2(state);
    }

    @Override
    public void invoke(Object event) {
        ((rs.b_2) event).getClass();
    }
}
