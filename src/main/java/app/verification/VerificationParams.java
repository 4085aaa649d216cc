package app.verification;

import java.util.List;

/** The Open Measurement verification scripts of an ad and its skip offset in seconds (null when none). */
public final class VerificationParams {
    public final List resources;
    public final Float skipOffset;

    public VerificationParams(List resources, Float skipOffset) {
        this.resources = resources;
        this.skipOffset = skipOffset;
    }
}
