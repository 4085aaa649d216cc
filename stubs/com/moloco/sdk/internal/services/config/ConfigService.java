// Stand-in for the Moloco SDK's internal ConfigService: remote SDK config.
package com.moloco.sdk.internal.services.config;

public interface ConfigService {
    /** The config of the given type; the defaults (a Function0) when none was fetched. */
    Object getConfig(Class<?> type, Object defaults);
}
