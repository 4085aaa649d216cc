/*
 * An inflated dialog-style frame with a message text and an OK button. The button's click and
 * long-click go to handlers built with this view. Callers can set the message and store a
 * listener, whose interface declares no methods.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import lockwidget.OkClickListener;
import lockwidget.OkLongClickListener;

public class FakeForceStopDialogView extends FrameLayout {

    public interface FakeForceStopListener {
    }

    public final TextView messageView;

    public FakeForceStopListener listener;

    public FakeForceStopDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true makes the layout's views children of this frame, which
        // is why findViewById on this finds the OK button.
        View view = LayoutInflater.from(context).inflate(R.layout.view_fake_force_stop_dialog, this, true);
        messageView = view.findViewById(R.id.tv_message);

        Button okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new OkClickListener(this));
        okButton.setOnLongClickListener(new OkLongClickListener(this));
    }

    public void setFakeForceStopListener(FakeForceStopListener listener) {
        this.listener = listener;
    }

    public void setDialogMessage(String message) {
        messageView.setText(message);
    }
}
