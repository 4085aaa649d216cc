/*
 * Abstract random-access list base over j_2; its constructor passes false upward, and subclasses
 * supply resize and trimToSize.
 */
package app.util2;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ads_mobile_sdk.j_2 implements RandomAccess, MarkerInterfaceA2 {
    protected AbstractRandomList() {
        super(false);
    }

    public abstract void resize(int i);

    public abstract void trimToSize();
}
