/*
 * Base observer that accepts a single upstream Disposable and can dispose it. onSubscribe stores
 * the first Disposable atomically. A later one is disposed and, unless the observer was already
 * disposed, a DoubleSubscriptionException is sent to the undeliverable-error handler rather than
 * thrown.
 */
package app.observers;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.error.UndeliverableErrorHandler;
import app.exceptions.DoubleSubscriptionException;
import app.reactive.Observer;
import app.util2.DispatchHandler;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class OnceObserver<T> implements Observer<T>, Disposable {
   public final AtomicReference<Disposable> upstream = new AtomicReference<>();

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this.upstream);
   }

   @Override
   public final void onSubscribe(Disposable d) {
      Class<?> clazz = this.getClass();
      Objects.requireNonNull(d, "next is null");
      AtomicReference<Disposable> ref = this.upstream;

      // The loop retries only while the slot is still empty. Once it holds anything, whether an
      // earlier subscription or the DISPOSED marker, the new Disposable is rejected.
      do {
         if (ref.compareAndSet(null, d)) {
            return;
         }
      } while (ref.get() == null);

      d.dispose();
      // A disposed observer drops a late subscription without reporting; only a real second
      // subscription produces the exception.
      if (ref.get() != DisposableHelper.DISPOSED) {
         String name = clazz.getName();
         UndeliverableErrorHandler.deliverError(
            new DoubleSubscriptionException(
               DispatchHandler.concatStrings(
                  "It is not allowed to subscribe with a(n) ",
                  name,
                  " multiple times. Please create a fresh instance of ",
                  name,
                  " and subscribe that to the target source instead."
               )
            )
         );
      }
   }
}
