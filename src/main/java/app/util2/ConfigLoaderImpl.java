/*
 * Hands the given ParameterResolver to do_ and adds no behavior.
 */
package app.util2;

import ads_mobile_sdk.do_;

public final class ConfigLoaderImpl extends do_ {
    public ConfigLoaderImpl(ParameterResolver paramResolver) {
        super(paramResolver);
    }
}
