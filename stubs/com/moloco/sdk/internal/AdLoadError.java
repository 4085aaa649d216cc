// Stand-in for the Moloco SDK's AdLoadError: why an ad did not load.
package com.moloco.sdk.internal;

public class AdLoadError {
    public final String description;

    public AdLoadError(String description) {
        this.description = description;
    }
}
