/*
 * Builds the shared scheduler singletons once, in the static initializer, by reading four nested
 * holder classes, each of which creates its scheduler on first access. Every read is null-checked.
 * Any throwable is rethrown through ThrowableWrapper, which aborts initialization of Schedulers.
 * The new-thread scheduler is created and checked but not stored in a field here.
 */
package schedulers;

import java.util.Objects;

import exceptions.ThrowableWrapper;
import scheduler.ComputationScheduler;
import scheduler.IoScheduler;
import scheduler.NewThreadScheduler;
import scheduler.SchedulerState;
import scheduler.SingleScheduler;

public final class Schedulers {
    public static final ComputationScheduler computationScheduler;
    public static final IoScheduler ioScheduler;
    public static final SingleScheduler singleScheduler;

    /**
     * Each holder defers creation of its scheduler until the static block first reads it; this one
     * holds the SingleScheduler.
     */
    public static final class ComputationSupplier {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    public static final class IoSupplier {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class NewThreadSupplier {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class SingleSupplier {
        public static final IoScheduler instance = new IoScheduler();
    }

    static {
        try {
            // Reading the holder forces NewThreadScheduler to be constructed even though no field
            // keeps it.
            Objects.requireNonNull(NewThreadSupplier.instance, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ThrowableWrapper.wrap(e);
        }
        ComputationScheduler computation;
        try {
            computation = IoSupplier.instance;
            Objects.requireNonNull(computation, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ThrowableWrapper.wrap(e);
        }
        computationScheduler = computation;
        SingleScheduler single;
        try {
            single = ComputationSupplier.instance;
            Objects.requireNonNull(single, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ThrowableWrapper.wrap(e);
        }
        singleScheduler = single;
        // Reading the field makes sure SchedulerState is initialised.
        int stateValue = SchedulerState.value;
        // The io scheduler is created last, after SchedulerState has been read.
        IoScheduler io;
        try {
            io = SingleSupplier.instance;
            Objects.requireNonNull(io, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ThrowableWrapper.wrap(e);
        }
        ioScheduler = io;
    }
}
