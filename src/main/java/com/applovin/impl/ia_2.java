/*
 * Reacts when the compress preview's images finish loading. The loading view hides, the quality
 * seek bar is enabled only on success, the gallery list becomes interactive again, and a failure
 * shows a short toast.
 */
package com.applovin.impl;

import android.view.View;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;
import app.beforeafter.ImageLoadCallback;
import jalrivia.ui.JalriViaPreviewFragment;

/** Load listener chosen by kind; kind 2 ends the photo compress preview's loading state. */
public final class ia_2 implements ImageLoadCallback.Listener {
    public final Object target;
    public final int kind;

    public ia_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onImagesLoaded(boolean success) {
        // With only a default branch, every kind takes this path and casts target to the preview
        // fragment.
        switch (kind) {
            default: {
                JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
                // With no view the fragment's widgets are gone, so nothing is touched.
                if (fragment.getView() == null) {
                    return;
                }
                fragment.loadingView.setVisibility(View.GONE);
                fragment.qualitySeekBar.setEnabled(success);
                fragment.galleryRecyclerView.setIsInteractive(true);
                // A null context means the fragment is detached, so no toast is built.
                if (!success && fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
