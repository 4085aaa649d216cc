package junkmodel;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import model.JunkItem;

/**
 * The junk selected for cleaning, sorted by junk type (the key of itemsByType is JunkItem.type).
 */
public class JunkScanResult {
    public final SparseArray<Set<JunkItem>> itemsByType = new SparseArray<>();

    public JunkScanResult(Set<JunkItem> items) {
        if (items == null) {
            return;
        }
        for (JunkItem item : items) {
            Set<JunkItem> set = itemsByType.get(item.type);
            if (set == null) {
                set = new HashSet<>();
                itemsByType.put(item.type, set);
            }
            set.add(item);
        }
    }

    /** Bytes of every item still in the result. */
    public long getTotalSize() {
        long total = 0;
        for (int i = 0; i < itemsByType.size(); i++) {
            for (JunkItem item : itemsByType.valueAt(i)) {
                total += item.size.get();
            }
        }
        return total;
    }
}
