package pkg;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A worker thread that gets one value from a supplier, hands it to the success action (or the
 * throwable to the error action), and runs the final action in every case.
 */
public final class CallbackThread extends Thread {
    public final Supplier supplier;
    public final Runnable finallyAction;
    public final Consumer errorAction;
    public final Consumer successAction;

    public CallbackThread(Supplier supplier, Runnable finallyAction, Consumer errorAction, Consumer successAction) {
        this.supplier = supplier;
        this.finallyAction = finallyAction;
        this.errorAction = errorAction;
        this.successAction = successAction;
    }

    @Override
    public void run() {
        try {
            Object result = supplier.get();
            if (successAction != null) {
                successAction.accept(result);
            }
        } catch (Throwable throwable) {
            if (errorAction != null) {
                errorAction.accept(throwable);
            }
        } finally {
            if (finallyAction != null) {
                finallyAction.run();
            }
        }
    }
}
