/*
 * Wraps a ListIterator of strings, which must be assigned to delegate before use. Movement and
 * index queries are forwarded to it, while add, set and remove always throw
 * UnsupportedOperationException. The walked list therefore cannot be changed through this
 * iterator.
 */
package com.ralrero.protobuf;

import java.util.ListIterator;

public final class UnmodifiableStringListIterator implements ListIterator<String> {
    public ListIterator<String> delegate;

    @Override
    public void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public String next() {
        return (String) this.delegate.next();
    }

    @Override
    public int nextIndex() {
        // Both index queries come straight from the delegate, so positions match the wrapped list.
        return this.delegate.nextIndex();
    }

    @Override
    public String previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String str) {
        throw new UnsupportedOperationException();
    }
}
