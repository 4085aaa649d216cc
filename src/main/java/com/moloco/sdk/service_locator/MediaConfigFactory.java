/*
 * With cmptime 0, reads a MediaConfig from the shared config service, passing
 * DefaultMediaConfigFactory.INSTANCE along with the class; other values return Co.a().
 * MediaProviders.mediaConfig passes 0, so the config is read once.
 */
package com.moloco.sdk.service_locator;

import com.inmobi.media.Co;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.DefaultMediaConfigFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

public final class MediaConfigFactory implements kotlin.jvm.functions.Function0 {

    public final int cmptime;


    public MediaConfigFactory(int cmptime) {
        this.cmptime = cmptime;
    }


    @Override
    public Object invoke() {
        switch (cmptime){
            // Forces ConfigHolder.config to build its ConfigServiceImpl if it has not been used
            // yet.
            case 0: return (MediaConfig) ((ConfigService) ConfigHolder.config.getValue()).getConfig(MediaConfig.class, DefaultMediaConfigFactory.INSTANCE);
            default: return Co.a();
        }
    }

}
