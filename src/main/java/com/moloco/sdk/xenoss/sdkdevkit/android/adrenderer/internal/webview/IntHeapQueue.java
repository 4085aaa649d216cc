/*
 * Keeps a max-heap of ints inside an IntArrayList: offer sifts a new value up from the end, and
 * poll takes the root and removes every copy of it by moving the last element to the root and
 * sifting it down. Both methods act only on the list passed in and rely on its heap order, so
 * other writes to that list break them. The singleton also serves as a ResultProvider whose get
 * returns zzpc.zzB() cast to int.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;
import java.util.NoSuchElementException;

public final class IntHeapQueue implements dh.ResultProvider {
    public static final IntHeapQueue INSTANCE = new IntHeapQueue();

    // Inserts into a max-heap, skipping the value if it already sits at the root or at the end.
    public static final void offer(w.IntArrayList list, int value) {
        if (list.size != 0 && (list.get(0) == value || list.get(list.size - 1) == value)) {
            return;
        }
        int index = list.size;
        list.add(value);
        int parentIndex;
        for (; index > 0; index = parentIndex) {
            // Parent of index i is ((i + 1) >>> 1) - 1, that is (i - 1) / 2, so indexes 3 and 4
            // both map to 1. Example: offering 8 to [9, 5, 7] starts at index 3, moves 5 down from
            // index 1, stops under 9 and yields [9, 8, 7, 5].
            parentIndex = (index + 1 >>> 1) - 1;
            int parentValue = list.get(parentIndex);
            if (value <= parentValue) {
                break;
            }
            list.set(index, parentValue);
        }
        list.set(index, value);
    }

    // Removes the maximum together with all of its duplicates and returns it.
    public static final int poll(w.IntArrayList list) {
        int size = list.size;
        int top = list.get(0);
        // After each removal any remaining copy of the old maximum rises to the root, so the loop
        // ends only when the root is smaller or the list is empty. Example: [9, 9, 4] becomes [9,
        // 4], then [4], and 9 is returned.
        while (list.size != 0 && list.get(0) == top) {
            int lastIndex = list.size;
            if (lastIndex == 0) {
                throw new NoSuchElementException("IntList is empty.");
            }
            int[] content = list.content;
            lastIndex--;
            list.set(0, content[lastIndex]);
            int currentSize = list.size;
            int removeIndex = currentSize - 1;
            if (removeIndex < 0 || removeIndex >= currentSize) {
                x.CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size");
                throw null;
            }
            int removed = list.content[removeIndex];
            currentSize--;
            list.size = currentSize;
            int half = currentSize >>> 1;
            int index = 0;
            // Sift the moved element down to restore the heap order.
            while (index < half) {
                int current = list.get(index);
                // Children of index are 2*index + 1 and 2*index + 2; staying below half guarantees
                // the left child exists, while the right one needs its own bounds check, and on
                // equal children the left is taken.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = list.get(left);
                if (right < currentSize) {
                    int rightValue = list.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            list.set(index, rightValue);
                            list.set(right, current);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= current) {
                    break;
                }
                list.set(index, leftValue);
                list.set(left, current);
                index = left;
            }
        }
        return top;
    }

    @Override
    public Object get() {
        List list = zzfy.a;
        return (int) zzpc.zzB();
    }
}
