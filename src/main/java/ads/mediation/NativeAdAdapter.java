/*
 * Adapter base whose load takes native callbacks and native request parameters.
 */
package ads.mediation;

public abstract class NativeAdAdapter extends AdAdapter<NativeAdCallback, NativeAdRequestParams> {

}
