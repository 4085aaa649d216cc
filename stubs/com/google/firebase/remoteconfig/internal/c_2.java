// Stand-in for Firebase Remote Config's fetch handler: only its default least time between fetches (12 hours, shrunk name j) is used.
package com.google.firebase.remoteconfig.internal;

public final class c_2 {
    public static final long j = 43200L;
}
