// Stand-in for an InMobi SDK internal screenshot taker (shrunk name): keeps the copied bitmap only when the copy succeeded.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public class qg_2 {
    public int lastResult = -1;

    public static void a(Ref.ObjectRef bitmapRef, qg_2 target, int copyResult) {
        target.lastResult = copyResult;
        if (copyResult != 0) {
            bitmapRef.element = null;
        }
    }
}
