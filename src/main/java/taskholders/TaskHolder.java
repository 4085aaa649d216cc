package taskholders;

import sessions.Session;

/**
 * A queued session task (R8-merged): target is the task, whose owner hands the session to its
 * sink.
 */
public final class TaskHolder {
    public Task target;

    public TaskHolder(Task target) {
        this.target = target;
    }

    public static final class Task {
        public Owner owner;

        public Task(Owner owner) {
            this.owner = owner;
        }
    }

    public static final class Owner {
        public Sink sink;

        public Owner(Sink sink) {
            this.sink = sink;
        }
    }

    /** Receives a session. */
    public interface Sink {
        void accept(Session session);
    }
}
