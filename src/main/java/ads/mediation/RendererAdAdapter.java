/*
 * Full-screen adapter base that must implement render, given a context provider, the full-screen
 * callback and a renderer configuration, in addition to load.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class RendererAdAdapter extends AdAdapter<FullScreenAdCallback, FullScreenAdRequestParams> {
    public abstract void render(
            @NonNull ContextProvider context,
            @NonNull FullScreenAdCallback callback,
            @NonNull RendererConfiguration rendererConfiguration
    ) throws Throwable;
}
