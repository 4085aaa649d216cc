package deferred;

import provider.ValueProvider;

/** A value that may become available later; handlers hear when it does. */
public interface DeferredValue<T> {
    void whenAvailable(Handler<T> handler);

    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
