/*
 * Interface for an ad SDK facade: it creates ad loaders and ad views as PendingResult values,
 * forwards input events, and exposes ad signals and the ad format string.
 */
package app.util2;

import ads_mobile_sdk.x7_2;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import tasks.PendingResult;

public interface AdSdkApi {
    PendingResult createAdLoader();

    PendingResult createAdLoaderWithContext(Context context);

    PendingResult createAdView(Context context, String str, View view, Activity activity);

    void handleInputEvent(InputEvent inputEvent);

    x7_2 getAdSignals();

    String getAdFormat();

    PendingResult createAdViewForFormat(Context context, String str, View view, Activity activity);
}
