// Stand-in for the Google Mobile Ads SDK (next-gen, preload API): no network; a load delivers a plain placeholder ad.
package jh;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full screen placeholder ad: shown as a full screen dialog that says it is an ad, with a close
 * text. Showing reports c() and e(); closing reports d().
 */
public abstract class l0_2<C extends k_2> extends a_2 {
    public C callback;
    public Dialog dialog;

    protected l0_2(String adUnitId) {
        super(adUnitId);
    }

    public void setAdEventCallback(C callback) {
        this.callback = callback;
    }

    public C getAdEventCallback() {
        return callback;
    }

    public void show(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.b(new r_2(1, "The ad can not be shown"));
            }
            return;
        }
        Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad (placeholder)");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        root.addView(label);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> d.dismiss());
        root.addView(close);
        d.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        d.setOnDismissListener(di -> {
            if (callback != null) {
                callback.d();
            }
        });
        dialog = d;
        d.show();
        if (callback != null) {
            callback.c();
            callback.e();
        }
    }

    /** Closes the ad as the user's close would. */
    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
