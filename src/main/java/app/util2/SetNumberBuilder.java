/*
 * xs0 builder for an a92 message. setNumber calls b() first, stores value.getNumber(), then ORs 4
 * into a92's bit field; for example, field 1 becomes 5.
 */
package app.util2;

import ads_mobile_sdk.a92;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y82;

public final class SetNumberBuilder extends xs0 {
    public SetNumberBuilder() {
        super(a92.O());
    }

    public final void setNumber(y82 value) {
        b();
        a92 message = (a92) this.b_4;
        message.getClass();
        a92.r(message, value.getNumber());
        a92.p(message, a92.o(message) | 4);
    }
}
