/*
 * Orders two String arguments lexicographically by compareTo; any non-String argument fails the
 * cast.
 */
package io.bidmachine;

import java.util.Comparator;

public final class t0_2 implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}
