/*
 * Hosts a single dialog that shows a spinning fan while deleting, then a completion message.
 * initContent copies the launching intent's action into the fragment's arguments. The fragment
 * starts a rotation whose end listener picks the final text from that action. Dismissing the
 * dialog finishes the host activity, so the activity lives only as long as the dialog.
 */
package ora.lib.mireria.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.activity.DialogFragmentActivity;
import com.welvelix.common.ui.dialog.c_2;

import app.core.ThLogger;

import app.videocompress.ui.DialogActionClickListener;

public class CleanCommonDialogActivity extends DialogFragmentActivity {

    public static final ThLogger LOG = new ThLogger("CleanCommonDialogActivity");

    @Override
    public final void initContent() {
        // May be null when the intent carries no action; the animation listener then falls through
        // to its unknown-action branch.
        String action = getIntent().getAction();
        CleanCommonDialogFragment dialogFragment = new CleanCommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("action", action);
        dialogFragment.setArguments(args);
        dialogFragment.showSafely(this, "CleanCommonDialogFragment");
    }

    public static class CleanCommonDialogFragment extends c_2.c_3<CleanCommonDialogActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            // Set by initContent before the fragment is shown; getArguments would be null if the
            // fragment were created some other way.
            String action = args.getString("action");
            View view = View.inflate(getContext(), R.layout.dialog_common_clean, null);
            ImageView fanView = view.findViewById(R.id.iv_fan);
            TextView textView = view.findViewById(R.id.tv_desc);
            textView.setText(R.string.deleting);
            // Rotates from 0 to 7200 degrees, which is 20 full turns in 3000 ms. The decelerate
            // interpolator makes most of those turns early and slows toward the end.
            ObjectAnimator objectAnimator = ObjectAnimator
                    .ofFloat(fanView, View.ROTATION, 0.0f, 7200.0f)
                    .setDuration(3000);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            // When the rotation ends, the listener replaces the deleting text and swaps the fan
            // for a check icon.
            objectAnimator.addListener(new CleanCommonDialogAnimListener(action, textView, fanView));
            objectAnimator.start();
            view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new DialogActionClickListener(this, 2));
            c_2.a_2 builder = new c_2.a_2(this.getContext());
            builder.z = 8;
            builder.y = view;
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
