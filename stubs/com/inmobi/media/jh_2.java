// Stand-in for InMobi's internal billing-state reader (shrunk name): without the SDK it reads nothing, so nothing counts as bought.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class jh_2 {
    public static Object a(jh_2 owner, Wg value) {
        return Unit.INSTANCE;
    }

    public static void a(Function1 callback, jh_2 owner) {
    }

    public static void a(jh_2 owner, Function1 callback, BillingResult billingResult, List purchases) {
    }

    public static void b(jh_2 owner, Function1 callback, BillingResult billingResult, List purchases) {
    }
}
