/*
 * Grid item that inflates the image list layout into itself and holds the thumbnail, play icon,
 * mask overlay and size label for callers to fill in.
 */
package ora.lib.whatsappcleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

public class ImageFrameLayout extends FrameLayout {
    public final ImageView imageView;
    public final ImageView playIconView;
    public final View maskView;
    public final TextView sizeText;

    public ImageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as parent attaches the layout directly, so the lookups below search
        // the inflated children.
        View root = layoutInflater.inflate(R.layout.list_item_image, this);
        imageView = root.findViewById(R.id.iv_image);
        playIconView = root.findViewById(R.id.iv_play);
        maskView = root.findViewById(R.id.fl_mask);
        sizeText = root.findViewById(R.id.tv_size);
    }

    public final void setPlayIconVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so a hidden play icon takes no layout space.
        playIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getImageView() {
        return imageView;
    }

}
