package app.ui.callback2;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WhatsAppCleanerImageViewActivity activity;

    public PhotoPageChangeListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    // Called with the newly shown page: update the "n / total" title and the current file.
    @Override
    public final void onPageSelected(int position) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        TitleBar.a_2 configure = activity.titleBar.getConfigure();
        // Pages are 0-based, so page 0 of 12 shows "1 / 12".
        configure.e(position + 1 + " / " + activity.photoGroup.files.size());
        configure.a();
        // position must be in range of photoGroup.files. The current file changes before
        // updateSelectState reads it.
        activity.currentFileInfo = activity.photoGroup.files.get(position);
        activity.updateSelectState();
        activity.titleBar.update();
    }
}
