package runner;

import task.Job;

/** Runs a {@link Job} on the calling thread, passing it the progress handle it reports through. */
public final class TaskRunner {
    public final Job job;

    public TaskRunner(Job job) {
        this.job = job;
    }

    public void run(Progress progress) throws Exception {
        job.execute(progress);
    }

    /** What a running job sees of its runner: whether it was cancelled, its progress, its end. */
    public interface Progress {
        boolean isCancelled();

        /** Percent done, 0 to 100. */
        void setProgress(int percent);

        /** Called once by the job when it has finished. */
        void complete();
    }
}
