package ads.preload;

public final class ResultForwarder implements rh.h_2 {
    public final AdPreloader.LoadCallback mLoadCallback;
    public final NativeAdPreloader.NativeLoader mRequest;

    public ResultForwarder(NativeAdPreloader.NativeLoader request, AdPreloader.LoadCallback loadCallback) {
        mRequest = request;
        mLoadCallback = loadCallback;
    }
}
