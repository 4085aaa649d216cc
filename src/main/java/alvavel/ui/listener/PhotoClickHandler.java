/*
 * Bundles several callbacks behind one object, and the stored target's type depends on which one
 * is used. As a title bar item listener, type 0 opens the recycle bin from the main activity, and
 * other types fill and show a PhotoViewFragment's detail panel. As an s_2.f_2 it turns a check of
 * the target against a condition into 1, 0 or -1. addItem treats the target as a Function2 passed
 * to v_2.M under a lock.
 */
package alvavel.ui.listener;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import util.FileSizeFormatter;

import gf.z0_2;

import java.util.List;

import kotlin.Unit;

import kz.v_2;

import ui.media.PhotoViewFragment;

import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;

import yf.o_2;
import yf.s_2;

import kotlin.jvm.functions.Function2;

public final class PhotoClickHandler implements TitleBar.OnItemClickListener, s_2.f_2 {

    public final int type;
    public final Object target;

    public PhotoClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onItemClick(View view) {
        switch (type) {
            // Type 0 needs a AlvaVelMainActivity target and opens the recycle bin screen.
            case 0 -> {
                AlvaVelMainActivity activity = (AlvaVelMainActivity) this.target;
                activity.startActivity(new Intent(activity, AlvaVelRecycleBinActivity.class));
            }
            default -> {
                final PhotoViewFragment parent = (PhotoViewFragment) this.target;
                // Reads the info for the pager's current page. A null result leaves the detail
                // panel untouched.
                final PhotoViewFragment.PhotoInfo item = parent.photoProvider.getPhotoInfo(parent.screenshotPager.getCurrentItem());
                if (item != null) {
                    ((TextView) parent.detailView.findViewById(R.id.tv_name_value)).setText(item.getTitle());
                    ((TextView) parent.detailView.findViewById(R.id.tv_path_value)).setText(item.getPath());
                    ((TextView) parent.detailView.findViewById(R.id.tv_file_size_value)).setText(FileSizeFormatter.format(1, item.getSize()));
                    ((TextView) parent.detailView.findViewById(R.id.tv_dimension_value)).setText(parent.detailView.getContext().getString(R.string.image_size, item.getWidth(), item.getHeight()));
                    ((TextView) parent.detailView.findViewById(R.id.tv_taken_time_value)).setText(DateUtils.formatDateTime(parent.detailView.getContext(), item.getDateModified(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
                    // The panel is made visible only after all five fields hold this photo's
                    // values.
                    parent.detailView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int a(Object condition) {
        return evaluate((z0_2) target, (o_2) condition);
    }

    private static int evaluate(z0_2 textCriteria, o_2 condition) {
        try {
            // Gives 1 when c accepts the target, 0 when it rejects it, and -1 when it throws
            // s_2.b_2. Any other exception propagates.
            return condition.c(textCriteria) ? 1 : 0;
        } catch (s_2.b_2 e) {
            return -1;
        }
    }

    public void addItem() {
        Function2 fn = (Function2) target;
        // The read of h, the call to M and the write back all happen under one lock on c, so two
        // addItem calls cannot interleave between the read and the write and drop an update.
        synchronized (w0.p_2.c) {
            w0.p_2.h = v_2.M((List) w0.p_2.h, fn);
            Unit unit = Unit.INSTANCE;
        }
    }
}
