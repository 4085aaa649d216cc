package task;

import runner.TaskRunner;

/** A long job run in the background that reports its progress, and its end, through the runner. */
public interface Job {
    void execute(TaskRunner.Progress progress) throws Exception;
}
