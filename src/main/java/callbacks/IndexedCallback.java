package callbacks;

import app.alvavel.ui.AlvaVelAdapter;
import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;
import photoview.PhotoViewHost;

/**
 * Runs when the full-screen photo viewer closes (R8-merged, one kind per host). Kind 4: the
 * similar photos screen, whose selection may have changed in the viewer, redraws its list and
 * recounts the clean button.
 */
public final class IndexedCallback implements PhotoViewHost {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            default:
                AlvaVelMainActivity activity = ((AlvaVelMainActivity.ActivityHolder) target).activity;
                AlvaVelAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    adapter.updateSelectionStats();
                }
                break;
        }
    }
}
