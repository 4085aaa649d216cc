/*
 * Base class that network adapters extend. Subclasses must implement load, which receives a
 * context provider, a typed callback, typed request params, a string listener and an optional
 * network ad unit. setVisible, onStart and onStop do nothing by default, and getExtras returns
 * null.
 */
package ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

public abstract class AdAdapter<
        UnifiedAdCallbackType extends AdCallback,
        UnifiedAdRequestParamsType extends AdRequestParams> {

    public void setVisible(boolean visible) {

    }

    @Nullable
    public Map<String, Object> getExtras() {
        return null;
    }

    public abstract void load(
            @NonNull ContextProvider contextProvider,
            @NonNull UnifiedAdCallbackType callback,
            @NonNull UnifiedAdRequestParamsType params,
            @NonNull StringAdListener listener,
            @Nullable NetworkAdUnit adUnit
    ) throws Throwable;

    public void onStart() {

    }

    public void onStop() {

    }
}
