package cancellation;

import pipeline.PipelineTask;

/** Drops queued work that has not run yet. */
public final class TaskCanceller {
    private TaskCanceller() {
    }

    public static void cancel(PipelineTask task) {
        if (task != null) {
            task.dispose();
        }
    }
}
