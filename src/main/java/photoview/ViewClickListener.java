package photoview;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ui.media.PhotoViewFragment;

/**
 * Click listener of the photo viewer. Kind 3: the select area toggles the selection of the photo
 * on screen and refreshes the check box and the selected count.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            PhotoViewFragment fragment = (PhotoViewFragment) target;
            PhotoViewFragment.PhotoProvider provider = fragment.photoProvider;
            int position = fragment.screenshotPager.getCurrentItem();
            boolean selected = !provider.isSelected(position);
            provider.setSelected(position, selected);
            fragment.selectCheckBox.setChecked(selected);
            fragment.selectCountText.setText(fragment.getString(R.string.title_selected_count, provider.getSelectedCount()));
        }
    }
}
