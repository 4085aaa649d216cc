// Stand-in for the Google Mobile Ads SDK's full-screen ad screen: shows the placeholder ad that a full-screen ad (jh.l0_2) hands it; Close or back finishes it and reports the dismissal.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    /** The full-screen ad that the next AdActivity shows, handed on in-process as the SDK does. */
    public static jh.l0_2<?> pending;
    private jh.l0_2<?> ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        pending = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(this);
        label.setText("Ad (placeholder)");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        root.addView(label);
        TextView close = new TextView(this);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
        if (ad != null) {
            ad.shown();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (ad != null) {
            ad.dismissed();
            ad = null;
        }
    }
}
