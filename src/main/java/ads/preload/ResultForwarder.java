/*
 * Pairs a NativeAdPreloader.NativeLoader with the PreloadCallback it reports to, as an rh.h_2
 * implementation.
 */
package ads.preload;

public final class ResultForwarder implements rh.h_2 {
    public final PreloadCallback mLoadCallback;
    public final NativeAdPreloader.NativeLoader mRequest;

    public ResultForwarder(NativeAdPreloader.NativeLoader request, PreloadCallback loadCallback) {
        mRequest = request;
        mLoadCallback = loadCallback;
    }
}
