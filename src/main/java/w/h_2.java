package w;

import androidx.collection.LongSparseArray;

/** A LongSparseArray under its short name: h() the size, i(index) the value at an index. */
public class h_2<E> extends LongSparseArray<E> {
    public int h() {
        return size();
    }

    public E i(int index) {
        return valueAt(index);
    }
}
