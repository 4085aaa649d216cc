package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function kept by a consumer adapter, which passes each value it receives to it.
 */
public interface UnaryFunction extends Function1<Object, Object> {
}
