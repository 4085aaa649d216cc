/*
 * Renderable adapter base fixed to view callbacks and view request parameters.
 */
package ads.mediation;

public abstract class ViewAdAdapter extends RenderableAdAdapter<ViewAdCallback, ViewAdRequestParams> {

}
