package views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

/**
 * One category row of the junk scan progress list: its title, the size found so far, and either a
 * spinner (still scanning) or a done mark.
 */
public class JunkItemView extends FrameLayout {
    public final TextView titleText;
    public final TextView sizeText;
    public final View progressView;
    public final View doneView;

    public JunkItemView(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_junk_scan_item, this);
        titleText = root.findViewById(R.id.tv_title);
        sizeText = root.findViewById(R.id.tv_size);
        progressView = root.findViewById(R.id.v_progress);
        doneView = root.findViewById(R.id.iv_done);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setSizeText(String size) {
        sizeText.setText(size);
    }
}
