package app.util2;

import ads_mobile_sdk.ju0;
import ads_mobile_sdk.ku0;
import ads_mobile_sdk.xs0;

public final class ListBuilder extends xs0 {
    public ListBuilder() {
        super(ku0.O());
    }

    /**
     * The list is fetched again after the possible swap, so the add goes to the replacement.
     */
    public final void addItem(ju0 item) {
        b();
        ku0 message = (ku0) this.b_4;
        message.getClass();
        MutableRandomAccessList items = ku0.p(message);
        // replace the list by a copy unless it is flagged as modifiable
        if (!((ads_mobile_sdk.j_2) items).a) {
            ku0.s(message, Helpers.mutableCopy(items));
        }
        ku0.p(message).add(item);
    }
}
