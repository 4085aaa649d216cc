// Stand-in for Material's SideSheetBehavior (Material 1.8+, newer than the served 1.4.0): only the
// state settling tracker that the app's merged DispatchRunnable (kind 1) runs.
package com.google.android.material.sidesheet;

import app.widget.DragHelper;

public class SideSheetBehavior {
    /** The drag helper while the sheet is attached. */
    public DragHelper i;
    /** The current state (2 = settling). */
    public int h;

    /** Moves the sheet to this state. */
    public void f(int state) {
        this.h = state;
    }

    /** Re-posts itself while the sheet settles, then sets the target state. */
    public static final class c_2 {
        public final SideSheetBehavior this$0;
        /** Target state. */
        public int a;
        /** Whether a settle run is posted. */
        public boolean b;

        public c_2(SideSheetBehavior behavior) {
            this.this$0 = behavior;
        }

        public void a(int targetState) {
            this.a = targetState;
        }
    }
}
