package ads_mobile_sdk;

import app.util2.AdapterSource;

/** An SDK adapter component and the source it was made from. */
public class c41 {
    public final AdapterSource a;

    public c41(AdapterSource source) {
        this.a = source;
    }
}
