// Stand-in for Play services' cloud message (a push message as its Intent): the push stand-in delivers none.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public final class CloudMessage {
    /** The message's intent (shrunk field name). */
    public final Intent f;

    public CloudMessage(Intent intent) {
        this.f = intent;
    }
}
