package pipeline;

/** Hands out the steps of a media pipeline, in the order they run. */
public interface InterceptorFactory {
    Interceptor[] getInterceptors();
}
