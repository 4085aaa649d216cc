package futures;

/**
 * Bridges a callback-style result to a future: a Producer is given the Sink that completes the
 * future and returns a description of it.
 */
public final class FutureBridge {
    private FutureBridge() {
    }

    public interface Producer {
        Object attach(Sink sink);
    }

    public interface Sink {
        boolean set(Object value);

        boolean setException(Throwable t);

        boolean setCancelled();
    }
}
