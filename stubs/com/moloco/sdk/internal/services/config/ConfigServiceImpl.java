// Stand-in for the Moloco SDK's internal ConfigServiceImpl: remote SDK config; nothing is fetched, so every config is its defaults.
package com.moloco.sdk.internal.services.config;

import kotlin.jvm.functions.Function0;

public class ConfigServiceImpl implements ConfigService {
    @Override
    public Object getConfig(Class<?> type, Object defaults) {
        return defaults instanceof Function0 ? ((Function0<?>) defaults).invoke() : defaults;
    }
}
