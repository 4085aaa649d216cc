/*
 * Declares one suspending lookup that turns the given params into cache parameters.
 */
package app.cylalix;

public interface CacheParamsProvider {

    Object getCacheParams(Object params, kotlin.coroutines.Continuation completion);
}
