/*
 * For cmptime 0, builds the InitManager behind ServiceLocator.initManager from the encoded-data
 * service, data service, user tracker service and HTTP client, initializing any of those lazies
 * that are still unused. Other values return ci_2.f().
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.ci_2;
import com.moloco.sdk.internal.services.init.InitManager;
import com.moloco.sdk.internal.services.usertracker.UserTrackerService;

public final class InitConfigFactory implements kotlin.jvm.functions.Function0{
    public final int cmptime;
    public InitConfigFactory(int cmptime) {
        this.cmptime = cmptime;
    }
    @Override
    public Object invoke() {
        switch (cmptime){
            case 0: return new InitManager(
                    ServiceHolder.getEncodedDataService(),
                    ServiceHolder.getDataService(),
                    (UserTrackerService) EventsHolder.userTrackerEventProvider.getValue(),
                    TransportHolder.getHttpClient());
            default: return ci_2.f();
        }

    }
}
