/*
 * Reads two settings from do_.a by key: the experiment id as a String, and the full-load timeout,
 * which defaults to a 60-second i00.b_2 duration and is returned as that duration's a field.
 */
package app.util2;

import ads_mobile_sdk.do_;

public final class ExperimentConfig extends do_ {
    public ExperimentConfig(ParameterResolver paramResolver) {
        super(paramResolver);
    }

    public final String getExperimentId() {
        return (String) a("gads:sdk_core_constants:experiment_id", "", do_.o);
    }

    public final long getTimeoutMillis() {
        i00.b_2.a_2 companion = i00.b_2.b;
        return ((i00.b_2) a("gads:js_eng_full_load:timeout_millis",
                NumberUtils.toDuration(60, i00.e_2.SECONDS, "gads:js_eng_full_load:timeout_millis"), do_.j)).a;
    }
}
