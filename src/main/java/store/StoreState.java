package store;

/** One read of a data store: its data, or the error that the read ended with. */
public final class StoreState {
    public final Object data;
    public final Throwable error;

    public StoreState(Object data, Throwable error) {
        this.data = data;
        this.error = error;
    }
}
