/*
 * Runs one of four jobs picked by actionType, casting arg1 and arg2 to the classes that job
 * expects, so each type code must come with arguments of matching types or run throws
 * ClassCastException. Code 0 refreshes a license presenter and posts a follow-up carrying it and a
 * JSON string. Code 1 stores the platform audio manager and signals readiness. Code 2 initializes
 * the Singular SDK and then runs a completion step. Any other code passes both arguments to
 * another class's static method.
 */
package app.async;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.applovin.impl.ua_2;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;
import com.welvelix.license.ui.presenter.BaseAccountLicenseUpgradePresenter;

import audio.AudioHelper;

import app.bridge.DeferredActionRunnable;

import app.core.AppConfig;
import app.core.DeviceIdProvider;
import app.core.ThLogger;

import app.function.Consumer2;

import logging.LogUtils;

import media.AudioReadyCallback;

import tracking.SingularInitRequest;
import tracking.SingularInitializer;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final Object arg1;
    public final Object arg2;

    public ActionRunnable(int actionType, Object arg1, Object arg2) {
        this.actionType = actionType;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                BaseAccountLicenseUpgradePresenter baseAccountLicenseUpgradePresenter = (BaseAccountLicenseUpgradePresenter) this.arg1;
                String originalJson = (String) this.arg2;
                int licenseState = BaseAccountLicenseUpgradePresenter.licenseState;
                baseAccountLicenseUpgradePresenter.refreshLicenseInfo();
                AppConfig.post(new ua_2(baseAccountLicenseUpgradePresenter, originalJson));
                return;
            case 1:
                Context context = (Context) this.arg1;
                AudioReadyCallback audioReadyCallback = (AudioReadyCallback) this.arg2;
                // The static field is set before onReady, so the callback already finds the audio
                // manager.
                AudioHelper.audioManager = (AudioManager) context.getSystemService("audio");
                audioReadyCallback.onReady();
                return;
            case 2:
                SingularInitRequest initRequest = (SingularInitRequest) this.arg1;
                String firebaseUserId = (String) this.arg2;
                SingularInitializer initializer = initRequest.initializer;
                DeferredActionRunnable deferredActionRunnable = initRequest.onComplete;
                ThLogger thLogger = SingularInitializer.logger;
                LogUtils.log("Got firebaseUserId, firebaseUser: ", firebaseUserId, thLogger);
                Context initContext = initializer.context;
                String deviceId = DeviceIdProvider.getOrCreateDeviceId(initContext);
                SingularConfig globalProperty = new SingularConfig(initializer.apiKey, initializer.secret).withGlobalProperty("dcid", deviceId, true);
                // isEmpty is true for null as well as "". In that case the custom user id becomes
                // "dcid:" plus the device id, e.g. "dcid:abc". Otherwise the given id is both a
                // global property and the custom user id.
                if (TextUtils.isEmpty(firebaseUserId)) {
                    globalProperty.withCustomUserId("dcid:" + deviceId);
                } else {
                    globalProperty.withGlobalProperty("firebase_user_id", firebaseUserId, true).withCustomUserId(firebaseUserId);
                }
                try {
                    Singular.init(initContext, globalProperty);
                    thLogger.info("SDK initialized successfully");
                } catch (Exception e) {
                    thLogger.error("SDK initialization failed: " + e.getMessage(), null);
                }
                // Runs after a successful init and after a caught exception alike, since the catch
                // only logs.
                deferredActionRunnable.run();
                return;
            // Any code other than 0, 1 and 2, negatives included, lands here.
            default:
                com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) this.arg1, (Consumer2) this.arg2);
                return;
        }
    }
}
