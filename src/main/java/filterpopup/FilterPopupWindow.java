/*
 * Shows a full-width popup of rows, each showing the title of one entry in items, and reports a
 * tap on a row. The adapter reads items and selectedPosition directly. A tap goes through
 * selectItem, which records the position, redraws the rows, hands the tapped entry to
 * onItemSelectedListener and closes the popup.
 */
package filterpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import functional.ValueConsumer;

/**
 * A drop-down list of filter values, each shown by its title. The selected row is marked; a tap
 * on a row hands its (value, title) pair to onItemSelectedListener and closes the popup.
 */
public class FilterPopupWindow<T> extends PopupWindow {
    /**
     * Each entry's second field is the row text. The adapter is not told when this list changes,
     * so a caller that edits it while the popup is shown must notify the adapter.
     */
    public final List<ResultCallback<T, String>> items = new ArrayList<>();
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * This is the same view as titleView, and it starts hidden.
     */
    public final View titleContainer;
    /**
     * -1 means that no row is marked.
     */
    public int selectedPosition = -1;
    public ValueConsumer onItemSelectedListener;

    public FilterPopupWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        // At a density of 2, 12 dp becomes 24 px; the bottom padding is half of that.
        int padding = dp(context, 12);
        titleView.setPadding(padding, padding, padding, padding / 2);
        titleContainer = titleView;
        titleContainer.setVisibility(View.GONE);
        content.addView(titleView);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ItemAdapter());
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unchecked")
    public void selectItem(int position) {
        // This also covers RecyclerView.NO_POSITION (-1), which getBindingAdapterPosition returns
        // for a row tapped while it is not bound, so such a tap does nothing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        recyclerView.getAdapter().notifyDataSetChanged();
        if (onItemSelectedListener != null) {
            // The listener gets the whole entry, value and title together, not the position.
            onItemSelectedListener.accept(items.get(position));
        }
        dismiss();
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = dp(parent.getContext(), 12);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(holder.getBindingAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(items.get(position).second);
            // The marked row gets blue text and every other row dark gray.
            view.setSelected(position == selectedPosition);
            view.setTextColor(position == selectedPosition ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
