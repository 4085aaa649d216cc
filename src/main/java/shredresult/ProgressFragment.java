/*
 * Builds a result page in code: a vertical layout with a title, a message and a button that
 * finishes the host activity. Its text and top offset come from the fragment arguments.
 */
package shredresult;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ThLogger;

/**
 * The result page laid over a finished task's screen: its title and message (arguments "title",
 * "message"; "result_view_y" is where the result icon sat) and a button that closes the screen.
 */
public class ProgressFragment extends Fragment {
    public static final ThLogger LOGGER = new ThLogger("ProgressFragment");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty Bundle stands in when there are no arguments, so the lookups below get their
        // defaults and nothing throws.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        float density = getResources().getDisplayMetrics().density;
        // Converts 24 dp to pixels, for example 48 px at density 2.0.
        int pad = (int) (24 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // An opaque white background, together with the clickable root below, keeps the screen
        // underneath hidden and stops touches from reaching it.
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        // The top padding adds half of result_view_y, with negative values clamped to 0. With pad
        // 48 and result_view_y 300, the top is 48 + 150 = 198 px.
        root.setPadding(pad, pad + Math.max(0, args.getInt("result_view_y", 0) / 2), pad, pad);

        TextView titleView = new TextView(inflater.getContext());
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(args.getString("title"));
        root.addView(titleView);

        TextView messageView = new TextView(inflater.getContext());
        messageView.setGravity(Gravity.CENTER);
        // Half a pad goes above the message and a full pad below it, which separates it from the
        // button.
        messageView.setPadding(0, pad / 2, 0, pad);
        messageView.setText(args.getString("message"));
        root.addView(messageView);

        Button closeButton = new Button(inflater.getContext());
        closeButton.setText(android.R.string.ok);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        root.addView(closeButton);
        return root;
    }
}
