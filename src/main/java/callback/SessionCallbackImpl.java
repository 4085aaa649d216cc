package callback;

/** A session callback of the Unity ads glue; its error log line prints the callback itself. */
public interface SessionCallbackImpl {
}
