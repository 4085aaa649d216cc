package ora.lib.jalrivia.ui.view.scrollerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.scroller.ScrollerEffect;

/**
 * Horizontal thumbnail strip of the photo compress preview. The item that snaps to the middle is
 * the selected one; the listener is told of it after a scroll settles and after each new layout
 * of the data, so the preview follows the strip.
 */
public class ScrollerLayoutManager extends LinearLayoutManager {

    /** Told which adapter position is selected. */
    public interface OnSelectListener {
        void onItemSelected(int position);
    }

    public RecyclerView recyclerView;
    public int selectedPosition;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ScrollerEffect itemEffect;
    public OnSelectListener selectListener;
    /** Set when the data changed, so the next layout reports the selection again. */
    public boolean selectionPending = true;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            View snapView = snapHelper.findSnapView(ScrollerLayoutManager.this);
            if (snapView == null) {
                return;
            }
            int position = getPosition(snapView);
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                selectedPosition = position;
                notifySelected();
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            applyEffect();
        }
    };

    public ScrollerLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onItemsChanged(RecyclerView rv) {
        super.onItemsChanged(rv);
        this.selectionPending = true;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyEffect();
        int count = state.getItemCount();
        if (this.selectionPending && count > 0) {
            this.selectionPending = false;
            if (this.selectedPosition >= count) {
                this.selectedPosition = count - 1;
            }
            if (this.recyclerView != null) {
                // Reported after this layout pass, not inside it.
                this.recyclerView.post(this::notifySelected);
            }
        }
    }

    public void notifySelected() {
        if (this.selectListener != null && this.selectedPosition < getItemCount()) {
            this.selectListener.onItemSelected(this.selectedPosition);
        }
    }

    public void applyEffect() {
        if (this.itemEffect == null) {
            return;
        }
        float center = getWidth() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                float distance = center <= 0 ? 0.0f : Math.min(1.0f, Math.abs(childCenter - center) / center);
                this.itemEffect.apply(child, distance);
            }
        }
    }
}
