// Stand-in for an InMobi SDK internal (its task executor's lambdas): the InMobi SDK is not here, so no task runs.
package com.inmobi.media;

import android.content.Context;
import kotlin.Unit;

public final class ja_2 {
    public static Object a(ja_2 executor, g1_2 task, Context context) {
        return Unit.INSTANCE;
    }

    public static Object b(ja_2 executor) {
        return Unit.INSTANCE;
    }
}
