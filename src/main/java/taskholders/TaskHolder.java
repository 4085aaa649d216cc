package taskholders;

import sessions.Session;

/**
 * A queued session task (R8-merged): target is the task, whose owner (this$0) hands the session
 * to its sink s.
 */
public final class TaskHolder {
    public Task target;

    public TaskHolder(Task target) {
        this.target = target;
    }

    public static final class Task {
        public Owner this$0;

        public Task(Owner owner) {
            this.this$0 = owner;
        }
    }

    public static final class Owner {
        public Sink s;

        public Owner(Sink sink) {
            this.s = sink;
        }
    }

    /** Receives a session. */
    public interface Sink {
        void K(Session session);
    }
}
