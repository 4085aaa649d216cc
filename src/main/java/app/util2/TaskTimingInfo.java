/*
 * Read-only view of started and finished task lists and of UI-thread time totals in milliseconds.
 */
package app.util2;

import java.util.List;

public interface TaskTimingInfo {
    List getFinishedTasks();

    Long getMaxTimePerTaskInUiThreadMillis();

    List getStartedTasks();

    Long getTotalTimeInUiThreadMillis();
}
