/*
 * Connects an oy.d_2 source to an observer through an Emitter. The source pushes values by calling
 * e and ends the stream with d or onError. The emitter's boolean flag becomes true on the first
 * end or on dispose.
 */
package reactive;

import java.util.concurrent.atomic.AtomicBoolean;

import app.disposable.Disposable;
import app.reactive.Observer;

/** A stream whose values come from an oy.d_2 source, pushed through an emitter on subscribe. */
public final class SourceObservable<T> extends Stream<T> {
    final oy.d_2 source;

    public SourceObservable(oy.d_2 source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Emitter<T> emitter = new Emitter<>(observer);
        // The emitter goes downstream before the source runs, so downstream can dispose while the
        // source is still emitting.
        observer.onSubscribe(emitter);
        try {
            source.a(emitter);
        } catch (Throwable e) {
            // An exception thrown by the source becomes the stream's error, unless the stream has
            // already ended.
            emitter.onError(e);
        }
    }

    static final class Emitter<T> extends AtomicBoolean implements wy.b_2.a_2, Disposable {
        final Observer<? super T> downstream;

        Emitter(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void e(Object value) {
            if (value == null) {
                // A null value ends the stream with an error instead of reaching downstream.
                onError(new NullPointerException("onNext called with null"));
                return;
            }
            if (!get()) {
                downstream.onNext((T) value);
            }
        }

        @Override
        public void d() {
            // getAndSet lets only the first end signal through; a later d or onError call, or one
            // after dispose, is dropped.
            if (!getAndSet(true)) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!getAndSet(true)) {
                downstream.onError(error);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        /**
         * Disposing only raises the flag: later values and end signals are silently dropped, and
         * downstream is not notified.
         */
        @Override
        public void dispose() {
            set(true);
        }
    }
}
