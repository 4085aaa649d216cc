/*
 * Resetter that empties a pooled List on release; any other type throws ClassCastException.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements FactoryPools.PoolResetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
