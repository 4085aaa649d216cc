/*
 * Pool factory that returns a new, empty ArrayList each time create is called.
 */
package app.pool;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.PoolFactory {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
