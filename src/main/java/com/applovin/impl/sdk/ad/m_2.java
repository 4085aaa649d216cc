package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.OnFailureListener;

import app.market.MarketLauncher;
import app.update.ControllerActivityPair;
import app.update.UpdateController;

/** The in-app update check failed (Play cannot update the app): the app's store page opens instead. */
public final class m_2 implements OnFailureListener {
    public final ControllerActivityPair pair;

    public m_2(ControllerActivityPair pair) {
        this.pair = pair;
    }

    @Override
    public void onFailure(Exception e) {
        UpdateController.logger.error("Check update by GP failed, go to the market", e);
        MarketLauncher.openMarket(pair.activity, pair.activity.getPackageName(), "self", "update");
    }
}
