package reactiveops;

import app.disposable.Disposable;
import reactive.AsyncResult;
import runner.TaskRunner;
import task.Job;

/**
 * Runs a job when subscribed, on the subscribing thread: each progress step is a value (percent,
 * as Integer), the job's complete() ends the stream, a thrown exception fails it. Disposing marks
 * the job cancelled; a job checks that through isCancelled().
 */
public final class CallableResult<T> extends AsyncResult<Integer> {
    public final Job job;

    public CallableResult(Job job) {
        this.job = job;
    }

    @Override
    protected void subscribeActual(Receiver<? super Integer> receiver) {
        JobProgress progress = new JobProgress(receiver);
        receiver.onSubscribe(progress);
        try {
            new TaskRunner(job).run(progress);
        } catch (Throwable error) {
            progress.fail(error);
        }
    }

    static final class JobProgress implements TaskRunner.Progress, Disposable {
        final Receiver<? super Integer> receiver;
        volatile boolean cancelled;
        boolean ended;

        JobProgress(Receiver<? super Integer> receiver) {
            this.receiver = receiver;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void setProgress(int percent) {
            if (!cancelled && !ended) {
                receiver.onNext(percent);
            }
        }

        @Override
        public void complete() {
            if (!cancelled && !ended) {
                ended = true;
                receiver.onComplete();
            }
        }

        void fail(Throwable error) {
            if (!cancelled && !ended) {
                ended = true;
                receiver.onError(error);
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
        }
    }
}
