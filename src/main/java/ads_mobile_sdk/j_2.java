package ads_mobile_sdk;

import java.util.AbstractList;

import app.util2.MutableRandomAccessList;

/** Base of the repeated-field lists of the ad SDK's messages: a tells whether the list may be changed. */
public abstract class j_2 extends AbstractList implements MutableRandomAccessList {
    public boolean a;

    protected j_2(boolean mutable) {
        this.a = mutable;
    }
}
