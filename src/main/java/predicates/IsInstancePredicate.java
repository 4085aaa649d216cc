/*
 * Returns, boxed as a Boolean, whether the argument is an instance of a_2; null yields false.
 */
package predicates;

import functions.ObjectFunction;

public final class IsInstancePredicate implements ObjectFunction {
    @Override
    public final Object invoke(Object obj) {
        return io.bidmachine.analytics.internal.h.a_2.class.isInstance(obj);
    }
}
