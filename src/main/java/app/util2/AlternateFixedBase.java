package app.util2;

import ads_mobile_sdk.la_2;
import ads_mobile_sdk.xs0;

public final class AlternateFixedBase extends xs0 {
    public AlternateFixedBase() {
        // Always wraps the message from la_2.O(); takes no argument.
        super(la_2.O());
    }
}
