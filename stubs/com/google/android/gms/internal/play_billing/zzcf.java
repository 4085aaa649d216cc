// Stand-in for an internal of the Google Play Billing client: an immutable list (zzk() is the empty one).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Arrays;

public final class zzcf<E> extends AbstractList<E> {
    private static final zzcf<Object> EMPTY = new zzcf<>(new Object[0]);
    private final Object[] items;

    private zzcf(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public static <E> zzcf<E> zzk() {
        return (zzcf<E>) EMPTY;
    }


    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
