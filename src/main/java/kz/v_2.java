package kz;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers of the app's Kotlin code (R8-merged). */
public final class v_2 {
    private v_2() {
    }

    /** A new list: the items of the collection followed by the element (Kotlin's plus). */
    public static List M(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection != null ? collection.size() + 1 : 1);
        if (collection != null) {
            result.addAll(collection);
        }
        result.add(element);
        return result;
    }
}
