/*
 * Callback through which an adapter hands over the ad view to attach.
 */
package ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewAdCallback extends AdCallback {
    void attachView(@NonNull View adView);
}
