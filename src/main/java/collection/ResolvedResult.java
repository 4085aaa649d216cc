package collection;

import androidx.collection.SimpleArrayMap;

/**
 * A small array-backed map (AndroidX SimpleArrayMap), for a few entries where a HashMap would cost
 * more memory.
 */
public class ResolvedResult<K, V> extends SimpleArrayMap<K, V> {
}
