package app.util2;

import ads_mobile_sdk.s43;

public final class ResultFunction implements kj.k_2 {
    @Override // kj.k_2
    public final kj.y_2 apply(Object input) {
        // The input must be a ResultInput; other types throw ClassCastException.
        return s43.a((ResultInput) input);
    }
}
