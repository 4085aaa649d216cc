/*
 * Fills a guide dialog's layout from an AppInfo and wires its views into the owning
 * GuideDialogFragment. It tints the background panel and sets the app and launcher icons. It
 * stores the lock icon and app screen views on the fragment and attaches listeners to the
 * fragment's two animations, which lets the fragment animate views it does not bind itself.
 */
package app.actions;

import android.view.View;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.permissionguide.activity.FirstAnimationListener;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.SecondAnimationListener;
import com.welvelix.common.ui.dialog.CommonDialog;

import compat.ResourceHelper;

import launcher.ScreenLauncher;

public final class PanelViewBinder implements CommonDialog.Builder.ViewBinder {

    public final MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder;

    public final ScreenLauncher.AppInfo info;

    public PanelViewBinder(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.GuideDialogFragment holder, ScreenLauncher.AppInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void bindView(View v) {
        ((ImageView)v.findViewById(R.id.iv_background_panel)).setColorFilter(this.info.getBackgroundColor());
        // The lock icon and app screen views are kept on the fragment rather than changed here, so
        // the fragment's own code can reach them after binding.
        this.holder.lockIconView = (ImageView)v.findViewById(R.id.iv_lock_icon);
        ((ImageView)v.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon)).setImageDrawable(ResourceHelper.getDrawable(this.info.context, R.drawable.ic_launcher_big));
        ((ImageView)v.findViewById(R.id.iv_app)).setImageDrawable(this.info.getAppDrawable());
        this.holder.appScreenView = v.findViewById(R.id.v_app_screen);
        // The fragment's firstAnimation and secondAnimation must already exist when bindView runs,
        // or these calls throw NullPointerException. Each listener receives the fragment itself.
        this.holder.firstAnimation.setAnimationListener(new FirstAnimationListener(this.holder));
        this.holder.secondAnimation.setAnimationListener(new SecondAnimationListener(this.holder));
    }
}
