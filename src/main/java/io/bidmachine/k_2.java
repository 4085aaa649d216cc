package io.bidmachine;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import app.alvavel.ui.AlvaVelAdapter;
import app.photo.group.PhotoGroup;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

/**
 * The similar photos screen's "keep the best" switch (R8-merged): on, every group selects all its
 * photos but the best one; off, every group's selection is cleared.
 */
public final class k_2 implements ThinkToggleButton.OnToggleChangedListener {
    public final AlvaVelMainActivity activity;

    public k_2(AlvaVelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleChanged(ThinkToggleButton button, boolean isOn) {
        AlvaVelAdapter adapter = activity.adapter;
        if (adapter == null) {
            return;
        }
        if (isOn) {
            adapter.selectAllExceptBest();
            return;
        }
        for (int i = 0; i < adapter.groups.size(); i++) {
            ((PhotoGroup) adapter.getGroup(i)).uniqueItems.clear();
        }
        adapter.notifyDataSetChanged();
        adapter.updateSelectionStats();
    }
}
