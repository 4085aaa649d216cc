package app.util2;

import ads_mobile_sdk.g03;
import ads_mobile_sdk.xs0;

public final class LiteKeyFactory extends xs0 {
    /**
     * Binds the base factory to the value of g03.O() and adds no other behaviour.
     */
    public LiteKeyFactory() {
        super(g03.O());
    }
}
