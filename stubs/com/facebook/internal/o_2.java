// Stand-in for the Facebook SDK's fetched app settings: nothing is ever fetched, so no instance is made.
package com.facebook.internal;

public final class o_2 {
    /** Whether the app's settings turn automatic event logging on. */
    public boolean g;
}
