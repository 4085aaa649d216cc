/*
 * Reports an error that has no consumer. A null error is replaced by a new one carrying a message,
 * the listed types pass through as they are, and any other type is wrapped in
 * UndeliverableException with the original as its cause. The result is printed and handed to the
 * current thread's uncaught exception handler.
 */
package app.error;

import az.c_2;

import qy.UndeliverableException;
import qy.a_2;
import qy.b_2;
import qy.e_2;

public final class UndeliverableErrorHandler {

    public static void deliverError(Throwable error) {
        if (error == null) {
            error = c_2.a("onError called with a null Throwable.");
        } else {
            if ((error instanceof qy.c_2)
                    || (error instanceof b_2)
                    || (error instanceof e_2)
                    || (error instanceof IllegalStateException)
                    || (error instanceof NullPointerException)
                    || (error instanceof IllegalArgumentException)
                    || (error instanceof a_2)) {
                // these error types are passed on unwrapped
            } else {
                error = new UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling" + " | " + error, error);
            }
        }
        error.printStackTrace();
        // deliver to the current thread's uncaught exception handler
        Thread currentThread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when the thread has
        // no handler of its own.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
