/*
 * Presents a LazyStringArrayList as a read-only list of strings. Reads, size and iteration go to
 * the delegate, so later changes to it show through this view. Adding a ByteString throws, and the
 * iterators are wrapped so they cannot remove or set. AbstractList's own add, set and remove are
 * not overridden, so they throw too.
 */
package com.ralrero.protobuf;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    public final LazyStringArrayList delegate;

    public UnmodifiableStringList(LazyStringArrayList lazyStringArrayList) {
        this.delegate = lazyStringArrayList;
    }

    @Override
    public void add(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int i) {
        return (String) this.delegate.get(i);
    }

    @Override
    public ByteString getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override
    public Object getRaw(int i) {
        // Reads the delegate's backing list directly, bypassing its get.
        return this.delegate.list.get(i);
    }

    @Override
    public List<?> getUnderlyingElements() {
        // The backing list is wrapped again so callers cannot change it through this view.
        return Collections.unmodifiableList(this.delegate.list);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself.
        return this;
    }

    @Override
    public Iterator<String> iterator() {
        // Wrapping the delegate's iterator makes remove throw.
        UnmodifiableStringIterator iterator = new UnmodifiableStringIterator();
        iterator.delegate = this.delegate.iterator();
        return iterator;
    }

    @Override
    public ListIterator<String> listIterator(int i) {
        UnmodifiableStringListIterator listIterator = new UnmodifiableStringListIterator();
        listIterator.delegate = this.delegate.listIterator(i);
        return listIterator;
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
