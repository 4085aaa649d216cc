/*
 * Turns a pick in the test page list into navigation: the clicked position chooses a test address,
 * the dialog is dismissed, and the parent browser tab fragment loads that address.
 */
package app.browser.dialog;

import android.content.DialogInterface;

import webtab.WebBrowserTabFragment;

public final class TestUrlSelectListener implements DialogInterface.OnClickListener {
    public final TestPageDialogFragment dialog;

    public TestUrlSelectListener(TestPageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) this.dialog.getParentFragment();
        if (fragment == null) return;
        // Positions 0 to 3 each have their own page; 4 and any other value fall through to the
        // last address.
        String testUrl = (which == 0)
                ? "https://webview-api-for-ads-test.glitch.me#webview-settings-tests"
                : (which == 1) ? "https://ash-speed.hetzner.com/"
                : (which == 2) ? "https://samplelib.com/sample-mp4.html"
                : (which == 3) ? "https://www.dia-pen.hr/orbicon/3rdParty/rad-plus/test.html"
                : "https://webview-test.example/";

        // Dismissal comes before navigation; with no parent fragment the method returns before
        // either step.
        this.dialog.dismissSafely();
        fragment.navigateUrl(testUrl);
    }
}
