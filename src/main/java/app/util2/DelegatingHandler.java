/*
 * A RemoteFetcher that exposes a DataSource delegate; getDefaultValue returns Unit.INSTANCE unless
 * an implementation overrides it.
 */
package app.util2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface DelegatingHandler extends RemoteFetcher {
    DataSource getDelegate();

    default Object getDefaultValue(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
