/*
 * Copies an iterable into a MutableRandomAccessList while refusing null elements, and undoes a
 * partial copy when a null appears. addAllChecked adds NullFreeIterable sources in one call; for
 * other sources it first grows the target when the source is a collection, then walks the source
 * by index or by iterator. On a null it passes the starting size to throwNullElement, which trims
 * the target back to that size and throws.
 */
package app.util2;

import ads_mobile_sdk.g91;
import ads_mobile_sdk.ti2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class AbstractMessageBuilder implements Cloneable {
    public static void addAllChecked(Iterable iterable, MutableRandomAccessList mutableRandomAccessList) {
        g91.a(iterable);
        // NullFreeIterable sources skip the per-element null check and are added in a single
        // addAll call.
        if (iterable instanceof NullFreeIterable) {
            mutableRandomAccessList.addAll((Collection) iterable);
            return;
        }
        if (iterable instanceof Collection) {
            int size = ((Collection) iterable).size();
            if (mutableRandomAccessList instanceof ArrayList) {
                ((ArrayList) mutableRandomAccessList).ensureCapacity(mutableRandomAccessList.size() + size);
            } else if (mutableRandomAccessList instanceof ti2) {
                ((ti2) mutableRandomAccessList).b(mutableRandomAccessList.size() + size);
            }
        }
        // The size before anything is added marks where a rollback must stop if a null shows up.
        int size2 = mutableRandomAccessList.size();
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (iterable instanceof RandomAccess) {
                int size3 = list.size();
                for (int i = 0; i < size3; i++) {
                    Object obj = list.get(i);
                    if (obj != null) {
                        mutableRandomAccessList.add(obj);
                    } else {
                        throwNullElement(size2, mutableRandomAccessList);
                        // throwNullElement always throws, so this statement is never reached.
                        throw null;
                    }
                }
                return;
            }
        }
        for (Object obj2 : iterable) {
            if (obj2 != null) {
                mutableRandomAccessList.add(obj2);
            } else {
                throwNullElement(size2, mutableRandomAccessList);
                throw null;
            }
        }
    }

    // Removes the elements added since index i, then throws.
    public static void throwNullElement(int i, MutableRandomAccessList mutableRandomAccessList) {
        // The message is built before the removal loop because it needs the added count: with 5
        // original and 2 added, 7 - 5 gives 2, the null's position in the source.
        String format = FormatPatterns.format(mutableRandomAccessList.size() - i, "Element at index ", " is null.");
        for (int size = mutableRandomAccessList.size() - 1; size >= i; size--) {
            mutableRandomAccessList.remove(size);
        }
        throw new NullPointerException(format);
    }
}
