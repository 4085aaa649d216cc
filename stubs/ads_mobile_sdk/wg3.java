// Stand-in for a Google Mobile Ads SDK internal read-only set view (shrunk name): answers every query from the set it wraps.
package ads_mobile_sdk;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class wg3 extends AbstractSet<Object> {
    private final Set<?> delegate;

    public wg3(Set<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.<Object>unmodifiableSet(this.delegate).iterator();
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    @Override
    public boolean contains(Object element) {
        return this.delegate.contains(element);
    }
}
