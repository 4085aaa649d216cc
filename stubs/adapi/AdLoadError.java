// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package adapi;

/** Why a load failed: an ad error (code and message) of the SDK. */
public class AdLoadError extends adcore.ParameterResolver {
    public AdLoadError(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        return "AdLoadError(code=" + code + ", message=" + message + ")";
    }
}
