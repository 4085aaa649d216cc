// Stand-in for BidMachine's privacy sheet data (the "privacy" button of its ads): carries the sheet's parameters.
package io.bidmachine;

public final class PrivacySheetData {
    /** What the privacy sheet shows; the stand-in's ads carry none. */
    public final Object privacySheetParams;

    public PrivacySheetData(Object privacySheetParams) {
        this.privacySheetParams = privacySheetParams;
    }
}
