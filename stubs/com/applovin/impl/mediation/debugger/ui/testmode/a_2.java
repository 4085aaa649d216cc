// Stand-in for the AppLovin mediation debugger's test-mode screen: the app never opens it, so its
// two button handlers do nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public final class a_2 {
    public static void b(a_2 screen, View view) {
    }

    public static void c(a_2 screen, View view) {
    }
}
