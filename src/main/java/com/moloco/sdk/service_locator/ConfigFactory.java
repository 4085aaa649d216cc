/*
 * Returns a new ConfigServiceImpl when the stored tag is 0 and a fixed message string for any
 * other tag; ConfigHolder.config passes 0.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.config.ConfigServiceImpl;

public final class ConfigFactory implements kotlin.jvm.functions.Function0{
    public final int tag;
    public ConfigFactory(int cmptime) {
        this.tag = cmptime;
    }
    @Override
    public Object invoke() {
        switch (tag){
            case 0: return new ConfigServiceImpl();
            default: return "url is null or empty";
        }
    }
}
