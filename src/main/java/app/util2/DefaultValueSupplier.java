/*
 * ResultSupplier that returns a fresh DefaultFactory.create(0, 7, null) on each get call.
 */
package app.util2;

import factory.DefaultFactory;

public final class DefaultValueSupplier implements ResultSupplier {
    @Override
    public final Object get() {
        return DefaultFactory.create(0, 7, null);
    }
}
