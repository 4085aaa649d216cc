package licensing;

import java.util.List;

/** The user's purchases as Play reports them: in-app products and subscriptions. */
public final class PurchaseLists {
    public final List inapp;
    public final List subs;

    public PurchaseLists(List inapp, List subs) {
        this.inapp = inapp;
        this.subs = subs;
    }
}
