// Stand-in for the Unity Ads SDK's handler of the calls that an ad's web view makes into the SDK (its invocation
// handlers, merged by the shrinker into static methods). No ad view runs here, so every handler has nothing to do and
// answers Unit.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import kotlin.Unit;

/**
 * Every static method here ignores its arguments, reads and writes no state, and returns
 * Unit.INSTANCE. So any handler can be called in any order, any number of times, with null
 * arguments included, and the caller always gets the same Kotlin Unit object back.
 */
public final class HandleInvocationsFromAdViewer {

    public static Object E(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object F(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object H(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object I(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object K(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object P(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object S(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object T(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object U(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object V(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object X(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object Y(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object b(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object i(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object o(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object w(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object x(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object y(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object z(HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object B() {
        return Unit.INSTANCE;
    }

    public static Object C() {
        return Unit.INSTANCE;
    }

    public static Object N() {
        return Unit.INSTANCE;
    }

    public static Object c() {
        return Unit.INSTANCE;
    }

    public static Object f() {
        return Unit.INSTANCE;
    }

    public static Object h() {
        return Unit.INSTANCE;
    }

    public static Object n() {
        return Unit.INSTANCE;
    }

    public static Object r() {
        return Unit.INSTANCE;
    }

    public static Object J(AdObject adObject) {
        return Unit.INSTANCE;
    }

    public static Object L(AdObject adObject, HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object d(AdObject adObject, HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

    public static Object g(AdObject adObject, HandleInvocationsFromAdViewer handler) {
        return Unit.INSTANCE;
    }

}
