/*
 * Small numeric helpers: two clamps, a mask-based conditional copy over ten array elements, and a
 * check of whether a collection's comparator equals a given one.
 */
package app.math;

import gj.i1_2;
import gj.s0_2;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public final class MathUtils {
    public static float clampFloat(float value, float lower, float upper) {
        // lower is tested first, so if lower exceeds upper the result is lower; clampFloat(5, 0,
        // 3) gives 3.
        return value < lower ? lower : (value > upper ? upper : value);
    }

    public static int clampInt(int value, int lower, int upper) {
        return value < lower ? lower : (value > upper ? upper : value);
    }

    // constant-time conditional copy of the first 10 limbs when doIt is 1
    public static void conditionalAssign(long[] r, long[] a, int doIt) {
        // -1 is all ones and -0 is zero, so the mask either keeps or clears the XOR difference;
        // with doIt 1, r 5 and a 9 the difference is 12, and 5 ^ 12 gives 9. Both cases keep only
        // the low 32 bits of each element.
        long mask = -doIt;
        for (int i = 0; i < 10; i++) {
            long tmp = mask & ((int) r[i] ^ (int) a[i]);
            r[i] = ((int) r[i]) ^ tmp;
        }
    }

    public static boolean comparatorMatches(Comparator comparator, Collection collection) {
        // These calls throw NullPointerException on a null argument before any other work.
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            if (comparator2 == null) {
                // A SortedSet with natural ordering reports a null comparator, so the fallback
                // comparator is compared instead.
                comparator2 = s0_2.a;
            }
        } else {
            if (!(collection instanceof i1_2)) {
                return false;
            }
            comparator2 = ((i1_2) collection).comparator();
        }
        return comparator.equals(comparator2);
    }
}
