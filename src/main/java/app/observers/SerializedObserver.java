/*
 * Wraps an Observer so that signals from several threads reach it one at a time. Whichever thread
 * finds emitting clear delivers directly. Other threads append their item or terminal marker to a
 * chunked queue, which the emitting thread drains before clearing the flag. The done flag rejects
 * further input once a terminal signal is accepted. onSubscribe must run first, because dispose
 * and onNext call upstream.
 */
package app.observers;

import app.disposable.Disposable;
import app.disposal.DisposableHelper;
import app.error.UndeliverableErrorHandler;
import app.reactive.Observer;
import app.util.NotificationLite;
import app.util.NullCheckUtil;
import app.util.ObjectLinkedArray;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
   public final Observer<? super T> downstream;
   /**
    * Guarded by this object's monitor; true while one thread owns delivery to downstream.
    */
   public boolean emitting;
   /**
    * Created on demand while another thread emits, and taken as a whole by the drain loop; null
    * means nothing is pending.
    */
   public ObjectLinkedArray<Object> queue;
   /**
    * Volatile so the unsynchronized fast-path checks see a terminal state set under the lock.
    */
   public volatile boolean done;
   public Disposable upstream;

   public SerializedObserver(Observer<? super T> downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void dispose() {
      this.done = true;
      this.upstream.dispose();
   }

   @Override
   public final void onNext(T t) {
      if (!this.done) {
         if (t == null) {
            // A null item is treated as a protocol error: the upstream is disposed and an error is
            // signaled in place of the item.
            this.upstream.dispose();
            this.onError(NullCheckUtil.createNullError("onNext called with a null value."));
         } else {
            Observer<? super T> c = this.downstream;
            synchronized (this) {
               if (this.done) {
                  return;
               }

               if (this.emitting) {
                  ObjectLinkedArray<Object> q = this.queue;
                  if (q == null) {
                     q = new ObjectLinkedArray<>();
                     this.queue = q;
                  }

                  q.add(t);
                  return;
               }

               this.emitting = true;
            }

            // Delivered outside the lock so a slow or reentrant downstream does not block other
            // producers; their signals queue up in the meantime.
            c.onNext(t);

            for(;;) {
               ObjectLinkedArray<Object> q;
               synchronized(this) {
                  q = this.queue;
                  if (q == null) {
                     this.emitting = false;
                     return;
                  }

                  // Detaching the whole queue lets producers start a fresh one while this batch is
                  // drained without the lock.
                  this.queue = null;
               }

               // Each chunk holds four items, with the next chunk linked from slot 4, and a null
               // slot ends the filled part of the last chunk. For example, six queued items fill
               // one chunk and the first two slots of a second.
               for(Object[] a = q.head; a != null; a = (Object[])a[4]) {
                  for(int i = 0; i < 4; ++i) {
                     Object o = a[i];
                     if (o == null) {
                        break;
                     }

                     // A queued completion or error is delivered and draining stops with emitting
                     // still set, so no later signal reaches downstream.
                     if (o == NotificationLite.COMPLETE) {
                        c.onComplete();
                        return;
                     }

                     if (o instanceof NotificationLite.ErrorNotification) {
                        c.onError(((NotificationLite.ErrorNotification)o).error);
                        return;
                     }

                     if (o instanceof NotificationLite.DisposableNotification) {
                        c.onSubscribe(null);
                     } else {
                        c.onNext((T) o);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      // setOnce guards against a second subscription before the reference is stored. Downstream
      // receives this wrapper, so its dispose also marks done.
      if (DisposableHelper.setOnce(this.upstream, d)) {
         this.upstream = d;
         this.downstream.onSubscribe(this);
      }

   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         Observer<? super T> c = this.downstream;
         synchronized (this) {
            if (this.done) {
               return;
            }

            // While another thread emits, completion is queued behind the pending items to keep
            // their order. Items queued after the marker are never delivered, because draining
            // stops there.
            if (this.emitting) {
               ObjectLinkedArray<Object> q = this.queue;
               if (q == null) {
                  q = new ObjectLinkedArray<>();
                  this.queue = q;
               }

               q.add(NotificationLite.COMPLETE);
               return;
            }

            this.done = true;
            this.emitting = true;
         }

         c.onComplete();
      }
   }

   @Override
   public final void onError(Throwable t) {
      if (this.done) {
         UndeliverableErrorHandler.deliverError(t);
      } else {
         boolean reportError;
         synchronized (this) {
            if (this.done) {
               reportError = true;
            } else if (this.emitting) {
               // Setting done here rejects every later signal, while the error waits for the
               // emitting thread to reach it.
               this.done = true;
               ObjectLinkedArray<Object> a = this.queue;
               if (a == null) {
                  a = new ObjectLinkedArray<>();
                  this.queue = a;
               }

               NotificationLite.ErrorNotification nl = new NotificationLite.ErrorNotification(t);
               // The error takes the first slot so the drain loop delivers it before anything else.
               Object[] head = a.head;
               head[0] = nl;
               return;
            } else {
               this.done = true;
               this.emitting = true;
               reportError = false;
            }
         }

         // An error that arrives after termination goes to the global handler, because downstream
         // may already have received a terminal event.
         if (reportError) {
            UndeliverableErrorHandler.deliverError(t);
         } else {
            this.downstream.onError(t);
         }
      }
   }
}
