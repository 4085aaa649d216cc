package ads;

/** Callback handed with a task to an ad presenter's executor. */
public interface TaskCallback {
}
