/*
 * Subclass of c41 that hands its AdapterSource straight to the superclass constructor.
 */
package app.util2;

import ads_mobile_sdk.c41;

public final class SourceAdapter extends c41 {
    public SourceAdapter(AdapterSource source) {
        super(source);
    }
}
