package segment;

import android.view.View;

import ora.lib.networktraffic.ui.view.SegmentControl;

/** Click on a segment button: kind 0 selects the clicked button in its control. */
public final class ItemClickListener implements View.OnClickListener {
    public final SegmentControl control;
    public final int kind;

    public ItemClickListener(SegmentControl control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        control.selectButton(view);
    }
}
