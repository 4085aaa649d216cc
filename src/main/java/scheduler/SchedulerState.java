package scheduler;

/** Whether the schedulers are started (1 once the class is loaded; they start with it). */
public final class SchedulerState {
    public static final int value = 1;

    private SchedulerState() {
    }
}
