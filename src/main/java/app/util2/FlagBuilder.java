/*
 * Builder over a z5_2 message seeded from z5_2.O().
 */
package app.util2;

import ads_mobile_sdk.x5_2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.z5_2;

public final class FlagBuilder extends xs0 {
    public FlagBuilder() {
        super(z5_2.O());
    }

    public final void setStatus(x5_2 status) {
        b();
        z5_2 settingsMessage = (z5_2) this.b_4;
        settingsMessage.getClass();
        // After b(), the status number is stored and flag value 8 marks it as present; a null
        // status throws from getNumber.
        z5_2.t(status.getNumber(), settingsMessage);
        z5_2.p(z5_2.o(settingsMessage) | 8, settingsMessage);
    }
}
