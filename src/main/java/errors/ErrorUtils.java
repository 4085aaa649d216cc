package errors;

/** Errors that must never be swallowed by a reactive chain. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Rethrows the VM's fatal errors (out of memory, thread death, linkage); returns for any other. */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }
}
