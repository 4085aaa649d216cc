// Stand-in for an internal of the Google Play Billing client: the broadcast action of a billing log event.
package com.google.android.gms.internal.play_billing;

public enum zzjz {
    BROADCAST_ACTION_UNSPECIFIED
}
