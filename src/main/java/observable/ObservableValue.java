package observable;

/**
 * A value with one change listener. Whoever sets a new value compares it with the old one and
 * calls the listener only when they differ.
 */
public final class ObservableValue<T> {
    public T value;
    public final ChangeListener<T> listener;

    public ObservableValue(T initialValue, ChangeListener<T> listener) {
        this.value = initialValue;
        this.listener = listener;
    }

    public interface ChangeListener<T> {
        void onChanged(T oldValue, T newValue);
    }
}
