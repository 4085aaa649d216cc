package app.cylalix;

import app.util3.TaskRunnable;

/** Posted once per video session when it first plays: reports the impression. */
public final class AppParamsSource implements Runnable {
    public final VideoAdSession session;

    public AppParamsSource(VideoAdSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        new TaskRunnable(session, 1).run();
    }
}
