package pipeline;

/** One step that a media pipeline runs its input through. */
public interface Interceptor {
}
