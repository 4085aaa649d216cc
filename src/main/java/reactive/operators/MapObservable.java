/*
 * Debounces a source: each value starts a fresh trigger source from the selector, and the value is
 * passed on only when that trigger emits or completes while the value is still the latest. A
 * shared counter numbers the values; each new value, completion or disposal raises it, so an older
 * trigger that fires later sees a different number and does nothing. On source completion the last
 * unsent value is flushed before the end.
 */
package reactive.operators;

import java.util.concurrent.atomic.AtomicLong;

import app.disposable.Disposable;
import app.reactive.Observer;
import app.rx.functions.Function;
import reactive.core.Observable;

/**
 * Hands on a value only once the source picked for it by the selector signals (a timer: wait that
 * long; an empty source: at once), and drops it when a newer value arrives first.
 */
public final class MapObservable<T> extends Observable<T> {
    final Observable<T> source;
    final Function selector;

    public MapObservable(Observable<T> source, Function selector) {
        this.source = source;
        this.selector = selector;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new Debounce<>(observer, selector));
    }

    static final class Debounce<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Function selector;
        /**
         * Generation number; a trigger may emit only while the number it captured is still
         * current.
         */
        final AtomicLong index = new AtomicLong();
        /**
         * Handle of the latest trigger, disposed when a newer value, completion or disposal
         * supersedes it.
         */
        volatile Disposable current;
        Disposable upstream;
        /**
         * Latest value not yet sent, kept so onComplete can flush it; cleared when a trigger emits
         * it.
         */
        T pending;

        Debounce(Observer<? super T> downstream, Function selector) {
            this.downstream = downstream;
            this.selector = selector;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // The downstream gets this operator rather than the source's handle, so disposal also
            // stops the running trigger.
            downstream.onSubscribe(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(T value) {
            long id;
            synchronized (this) {
                // Example: values a then b get ids 1 and 2; if a's trigger fires after b arrived,
                // index is 2, so a is dropped.
                id = index.incrementAndGet();
                pending = value;
            }
            Disposable previous = current;
            if (previous != null) {
                previous.dispose();
            }
            Observable<Object> trigger;
            try {
                trigger = (Observable<Object>) selector.apply(value);
            } catch (Throwable e) {
                dispose();
                downstream.onError(e);
                return;
            }
            trigger.subscribe(new Observer<Object>() {
                boolean done;

                @Override
                public void onSubscribe(Disposable d) {
                    current = d;
                }

                @Override
                public void onNext(Object ignored) {
                    emit();
                }

                @Override
                public void onError(Throwable t) {
                    downstream.onError(t);
                }

                @Override
                public void onComplete() {
                    emit();
                }

                void emit() {
                    synchronized (Debounce.this) {
                        // The done flag keeps a trigger that emits and then completes from sending
                        // its value twice.
                        if (!done && index.get() == id) {
                            done = true;
                            pending = null;
                            downstream.onNext(value);
                        }
                    }
                }
            });
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                index.incrementAndGet();
                Disposable previous = current;
                if (previous != null) {
                    previous.dispose();
                }
                // A null pending means the last value was already sent, so only completion
                // follows.
                T value = pending;
                pending = null;
                if (value != null) {
                    downstream.onNext(value);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            index.incrementAndGet();
            Disposable previous = current;
            if (previous != null) {
                previous.dispose();
            }
            if (upstream != null) {
                upstream.dispose();
            }
        }
    }
}
