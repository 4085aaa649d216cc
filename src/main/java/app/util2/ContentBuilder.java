/*
 * Builder over an mi1 message seeded from mi1.O(). Each setter calls b() before touching the
 * message, rejects a null blob through getClass, sets one presence flag and stores the blob.
 */
package app.util2;

import ads_mobile_sdk.mi1;
import ads_mobile_sdk.oq_2;
import ads_mobile_sdk.xs0;

public final class ContentBuilder extends xs0 {
    public ContentBuilder() {
        super(mi1.O());
    }

    public final void setContentBytes(oq_2 byteBlob) {
        b();
        mi1 contentMessage = (mi1) this.b_4;
        contentMessage.getClass();
        byteBlob.getClass();
        // Flag value 4 marks the content bytes as set, while setExtraBytes uses flag value 2.
        mi1.p(contentMessage, mi1.o(contentMessage) | 4);
        mi1.q(contentMessage, byteBlob);
    }

    public final void setExtraBytes(oq_2 byteBlob) {
        b();
        mi1 contentMessage = (mi1) this.b_4;
        contentMessage.getClass();
        byteBlob.getClass();
        mi1.p(contentMessage, mi1.o(contentMessage) | 2);
        mi1.r(contentMessage, byteBlob);
    }
}
