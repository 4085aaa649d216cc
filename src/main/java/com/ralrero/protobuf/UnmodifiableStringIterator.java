/*
 * Wraps a String iterator, which must be assigned to delegate before use; hasNext and next are
 * forwarded, and remove always throws UnsupportedOperationException.
 */
package com.ralrero.protobuf;

import java.util.Iterator;

public final class UnmodifiableStringIterator implements Iterator<String> {
    public Iterator<String> delegate;

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public String next() {
        return (String) this.delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
