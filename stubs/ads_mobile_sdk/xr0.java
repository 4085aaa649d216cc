// Stand-in for a Google Mobile Ads SDK internal callback type (shrunk name): a one-argument function.
package ads_mobile_sdk;

public interface xr0 extends kotlin.jvm.functions.Function1<Object, Object> {
}
