/*
 * Background task whose only work is setting field a of its j63 owner to null and returning null.
 */
package app.util2;

import ads_mobile_sdk.j63;
import ads_mobile_sdk.v22;

public final class ClearFieldTask extends v22 {
    public ClearFieldTask(j63 owner) {
        super(owner);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ((j63) this.b).a = null;
        return null;
    }
}
