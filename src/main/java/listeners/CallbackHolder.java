package listeners;

/** Holder of a callback that is handed one value (e.g. an ad event). */
public final class CallbackHolder {
    private CallbackHolder() {
    }

    public interface Callback {
        void invoke(Object value);
    }
}
