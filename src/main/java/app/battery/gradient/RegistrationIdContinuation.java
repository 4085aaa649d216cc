/*
 * Holds one untyped target whose type decides which method may run. It can be a controller that
 * receives forwarded events, an orientation named in the unsupported message, a registration
 * client for the task continuation, or a native ad card view to show once its ad loads. The
 * continuation turns a response bundle into a registration id or an unregistered value, or else
 * throws IOException. The ad callback sets the remove-ads button from remote config and then shows
 * the ad or postpones it.
 */
package app.battery.gradient;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.ads3.AdConfigs;

import ad.appopen.AdManager.NativeAdListener;

import cards.NativeAdCardData;

import cardtask.DelayedShowTask;

import cardviews.NativeAdCardView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ironsource.e7_2;
import com.ironsource.k4_2;

import common.Callback;

import app.core.ThLogger;

import io.bidmachine.protobuf.rendering.Rendering;

import java.io.IOException;

import messaging.RegistrationClient;

import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.PlaceholderResolver;
import app.remoteconfig2.RemoteConfigController;

/**
 * Continuation that extracts a registration ID from a Firebase task response bundle.
 */
public final class RegistrationIdContinuation implements Callback, k4_2.d_2, Continuation, NativeAdListener {

    public final Object target;

    public RegistrationIdContinuation(Object target) {
        this.target = target;
    }

    @Override
    public void a(e7_2 event) {
        com.ironsource.sdk.controller.v_2.a((com.ironsource.sdk.controller.v_2) target, event);
    }

    @Override
    public Object get() {
        return "Unsupported Orientation - " + ((Rendering.Orientation) target).name();
    }

    @Override
    public Object then(Task task) {
        try {
            ((RegistrationClient) target).getClass();
            // getResult with IOException.class rethrows an IOException from a failed task
            // directly, while other failures arrive as RuntimeExecutionException.
            BaseBundle result = (Bundle) task.getResult(IOException.class);
            // A missing bundle is reported the same way as an unreachable service.
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = result.getString("registration_id");
            // Keys are checked in a fixed order: registration_id wins over unregistered, which
            // wins over error. For example, a bundle with both registration_id and error still
            // returns the id.
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            String resetCode = "RST";
            // The exact error "RST" is reported as an instance reset instead of by its raw text,
            // and any other non-null error becomes the exception message.
            if (resetCode.equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            // A bundle with none of the three keys is logged with a stack trace and then reported
            // as service unavailable.
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable throwable) {
            // The helper lets checked exceptions such as IOException leave then unwrapped, even
            // though this override declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAdCardView cardView = (NativeAdCardView) target;
        Context context = cardView.getContext();
        // The ad is skipped when there is no context or when the context is a finishing activity.
        // A context that is not an activity passes.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            NativeAdCardData cardData = cardView.getData();
            if (cardData == null) {
                // Card data must be set before the ad loads.
                throw new IllegalStateException("Data is not set.");
            }
            String sceneId = cardData.scene;
            View removeAdsView = cardView.removeAdsButton;
            ThLogger logger = AdConfigs.LOG;
            RemoteConfigController remoteConfig = RemoteConfigController.getInstance();
            String fallbackKey = null;
            ConfigObject tinyConfig = remoteConfig.getConfigObject("ads", "ConfigTiny", null);
            boolean visible;
            // Without the ConfigTiny object, the remove-ads button is hidden.
            if (tinyConfig == null) {
                visible = false;
            } else {
                // The value is looked up under ShowRemoveAdsButton and then the scene id, so each
                // scene can be set separately. A non-string value is converted to text first.
                String[] path = {"ShowRemoveAdsButton", sceneId};
                PlaceholderResolver reader = tinyConfig.reader;
                Object value = reader.lookup(tinyConfig.data, path);
                String key;
                if (value instanceof String) {
                    key = (String) value;
                } else if (value != null) {
                    key = String.valueOf(value);
                } else {
                    key = null;
                }
                String resolvedKey = key != null ? key : fallbackKey;
                // With no value the key is null, and parseBoolean receives false as its default.
                visible = reader.valueParser.parseBoolean(resolvedKey, false);
            }
            removeAdsView.setVisibility(visible ? View.VISIBLE : View.GONE);
            long elapsed = SystemClock.elapsedRealtime();
            // The postponement applies only when the flag is on and the boot-relative clock reads
            // at most 1000 ms. The show is then posted for the rest of that second; for example,
            // at 400 ms it runs after 600 ms.
            if (RemoteConfigController.getInstance().getBoolean("ads", "DelayToShowTaskResultNativeAd", false)) {
                if (elapsed <= 1000L) {
                    cardView.postDelayed(new DelayedShowTask(cardView, context, cardData, 1), 1000L - elapsed);
                    return;
                }
            }
            cardView.showNativeAd(sceneId);
        }
    }

    /**
     * The generic cast is unchecked, so the throwable is thrown as it is. The RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
