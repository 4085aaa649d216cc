package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {

    /**
     * MediaConfigFactory reads this and casts its value to ConfigService.
     */
    @NotNull
    public static final jz.u_2 config = jz.l.b(new ConfigFactory(0));

}
