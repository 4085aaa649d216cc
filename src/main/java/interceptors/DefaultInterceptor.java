package interceptors;

import pipeline.Interceptor;

/** The pipeline's default step: it passes its input on unchanged. */
public class DefaultInterceptor implements Interceptor {
}
