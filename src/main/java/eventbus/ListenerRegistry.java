package eventbus;

import java.util.BitSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners, each with the event flags gathered for it since it was last told. When the
 * registry is released, each entry with pending flags is told once through {@link #callback}.
 */
public final class ListenerRegistry<T> {
    public final CopyOnWriteArraySet<Entry<T>> entries = new CopyOnWriteArraySet<>();
    public final Callback<T> callback;
    public boolean released;

    public ListenerRegistry(Callback<T> callback) {
        this.callback = callback;
    }

    /** One listener with the flags of the events raised for it. */
    public static final class Entry<T> {
        public final T listener;
        public Flags flags = new Flags();
        public boolean released;
        public boolean pendingNotify;

        public Entry(T listener) {
            this.listener = listener;
        }
    }

    /** Collects event flags; {@link #build()} gives the set gathered so far. */
    public static final class Flags {
        private final BitSet bits = new BitSet();

        public Flags add(int flag) {
            bits.set(flag);
            return this;
        }

        public BitSet build() {
            return (BitSet) bits.clone();
        }
    }

    /** Told once per listener with the flags of the events gathered for it. */
    public interface Callback<T> {
        void invoke(T listener, BitSet flags);
    }
}
