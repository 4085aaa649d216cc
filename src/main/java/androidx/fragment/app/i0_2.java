package androidx.fragment.app;

import android.os.Bundle;

/**
 * Hears a result that a fragment sets under a request key: d gets the result bundle and the key.
 * Usable wherever the fragment manager takes a FragmentResultListener.
 */
public interface i0_2 extends FragmentResultListener {
    void d(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        d(result, requestKey);
    }
}
