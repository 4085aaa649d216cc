package n00;

/** A value that can be read at any time and may change while it is held (read with getValue). */
public interface ObservableValue<T> {
    T getValue();
}
