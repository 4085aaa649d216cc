/*
 * Adapter base with a render step that takes a renderer configuration. Subclasses may override it;
 * otherwise rendering does nothing.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import io.bidmachine.RendererConfiguration;

public abstract class RenderableAdAdapter<UnifiedAdCallbackType extends AdCallback, UnifiedAdRequestParamsType extends AdRequestParams>
        extends AdAdapter<UnifiedAdCallbackType, UnifiedAdRequestParamsType> {
    public void render(
            @NonNull RendererConfiguration rendererConfiguration
    ) throws Throwable {

    }
}
