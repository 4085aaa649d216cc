/*
 * WeakReference subclass that adds nothing, so the referent can be collected once no strong
 * reference to it remains.
 */
package app.util2;

import java.lang.ref.WeakReference;

public final class WeakRefHolder extends WeakReference {
    public WeakRefHolder(Object referent) {
        super(referent);
    }
}
