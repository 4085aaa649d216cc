// Stand-in for Guava's ListenableFuture (shrunk name): a Future whose completion can be listened to.
package kj;

import java.util.concurrent.Future;

public interface y_2<V> extends Future<V> {
}
