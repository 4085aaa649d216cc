/*
 * Keeps one target for three callbacks. a sets the top padding of TelsaRaMainActivity's result
 * view from the window insets and returns the insets unchanged. get formats a removal message for
 * an AdResponse. invoke hands a js.h0_2 event to an rs.b_2 listener.
 */
package io.bidmachine;

import a3.d_2;

import android.view.View;

import app.core.ThLogger;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

public final class z0_2 implements gx.b_2, ms.o_2.a_2, nestedscroll.b0_2 {
    public final Object a;

    public z0_2(Object target) {
        this.a = target;
    }

    @Override
    public nestedscroll.q1_2 a(View view, nestedscroll.q1_2 insets) {
        TelsaRaMainActivity telsaRaMainActivity = (TelsaRaMainActivity) this.a;
        ThLogger logger = TelsaRaMainActivity.LOG9;
        d_2 f = insets.a.f(519);
        // Only the top inset is applied; the left, right and bottom padding are set to zero.
        telsaRaMainActivity.cleanResultView.setPadding(0, f.b, 0, 0);
        return insets;
    }

    @Override
    public Object get() {
        return String.format("remove - %s", new Object[]{(AdResponse) this.a});
    }

    @Override
    public void invoke(Object o) {
        js.h0_2 event = (js.h0_2) this.a;
        ((rs.b_2) o).a(event);
        int ignored = event.a;
    }

    public z0_2(rs.b_2.a_2 eventTime, js.h0_2 event) {
        this.a = event;
    }
}
