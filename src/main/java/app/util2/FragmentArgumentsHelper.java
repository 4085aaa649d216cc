/*
 * Attaches a single Parcelable parameter to a progress dialog fragment under a given key, with
 * several entry points sharing one implementation. Also offers a five-part string concatenation
 * and acts as a registry mapping and an event callback.
 */
package app.util2;

import android.os.Bundle;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

public final class FragmentArgumentsHelper implements t.a_2, ms.o_2.a_2 {
    public static StringBuilder concat(
            String lhs,
            String second,
            String third,
            String fourth,
            String fifth) {
        // Returns the builder rather than a string, so callers can keep appending before calling
        // toString.
        return new StringBuilder(lhs).append(second).append(third).append(fourth).append(fifth);
    }

    public static void setParameter(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment progressDialogFragment) {
        // A fresh Bundle replaces any arguments the fragment already had, so only this one key
        // survives.
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, parameter);
        progressDialogFragment.setArguments(bundle);
    }

    public static void setArgument(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment fragment) {
        // This method and the four below it are identical pass-throughs to setParameter.
        setParameter(key, parameter, fragment);
    }

    public static void putArgument(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment fragment) {
        setParameter(key, parameter, fragment);
    }

    public static void putParcelable(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment fragment) {
        setParameter(key, parameter, fragment);
    }

    public static void setParcelableArgument(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment fragment) {
        setParameter(key, parameter, fragment);
    }

    public static void put(String key, ProgressDialogFragment.Parameter parameter, ProgressDialogFragment fragment) {
        setParameter(key, parameter, fragment);
    }

    @Override
    public Object apply(Object registry) {
        return com.applovin.impl.c3_2.u((com.applovin.impl.m5_2) registry);
    }

    /**
     * Only casts the event, so a non-rs.b_2 event throws ClassCastException and a null event
     * throws NullPointerException.
     */
    @Override
    public void invoke(Object event) {
        ((rs.b_2) event).getClass();
    }
}
