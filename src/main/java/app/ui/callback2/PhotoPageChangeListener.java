package app.ui.callback2;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class PhotoPageChangeListener implements ViewPager.i_2 {
    public final WhatsAppCleanerImageViewActivity activity;

    public PhotoPageChangeListener(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int i, float f) {
    }

    @Override
    public final void b(int i) {
    }

    // Called with the newly shown page: update the "n / total" title and the current file.
    @Override
    public final void c(int i) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        TitleBar.a_2 configure = activity.titleBar.getConfigure();
        // Pages are 0-based, so page 0 of 12 shows "1 / 12".
        configure.e(i + 1 + " / " + activity.fileGroup.files.size());
        configure.a();
        // i must be in range of fileGroup.files. The current file changes before
        // refreshSelectionState reads it.
        activity.currentFile = activity.fileGroup.files.get(i);
        activity.refreshSelectionState();
        activity.titleBar.c();
    }
}
