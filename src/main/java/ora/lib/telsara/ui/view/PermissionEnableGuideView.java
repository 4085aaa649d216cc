/*
 * Compound view that inflates the tutorial layout into itself. setText fills the description, and
 * setOnPrimaryButtonClicked runs a Runnable when the got-it button is clicked.
 */
package ora.lib.telsara.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.listener.RunnableClickListener;

public class PermissionEnableGuideView extends RelativeLayout {

    public static final int INITIAL_VALUE = 0;
    public final TextView descView;
    public final Button gotItButton;

    public PermissionEnableGuideView(Context context, AttributeSet attrs) {
        super(context, attrs, INITIAL_VALUE);

        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_tutorial_open_noti_access, this);
        descView = findViewById(R.id.tv_desc);
        gotItButton = findViewById(R.id.btn_got_it);
    }

    public void setText(String text) {
        descView.setText(text);
    }

    /**
     * Each call replaces any click listener set before.
     */
    public void setOnPrimaryButtonClicked(Runnable gotItListener) {
        RunnableClickListener onClickListener = new RunnableClickListener(gotItListener);
        gotItButton.setOnClickListener(onClickListener);
    }
}
