/*
 * Maps any argument to Boolean.TRUE when it is null and to Boolean.FALSE otherwise.
 */
package predicates;

import functions.ObjectFunction;

public final class IsNullPredicate implements ObjectFunction {
    @Override
    public final Object invoke(Object obj) {
        return obj == null ? Boolean.TRUE : Boolean.FALSE;
    }
}
