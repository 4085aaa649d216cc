// Stand-in for the flag registry inside Google Analytics for Firebase: the list of registered flags (none are registered here).
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public final class zzfy {
    private zzfy() {
    }

    public static final List<Object> a = new ArrayList<>();
}
