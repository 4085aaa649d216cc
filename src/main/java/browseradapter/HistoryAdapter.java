/*
 * Lists the history suggestions shown under the browser's address editor. The caller sets the
 * public suggestions and filter fields. onBindViewHolder shows the title (the url when the title
 * is empty) and the url through highlight, which bolds the first match of filter in any case, and
 * loads a fav icon with a default drawable. Row taps and remove taps look up their item through
 * itemAt and go to the HistoryClickListener.
 */
package browseradapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import antivirus.security.clean.master.battery.ora.R;
import app.browser.FavIconLoader;
import browsermodel.HistorySuggestion;

/**
 * Visited pages that match what is typed in the address editor, with the typed text in bold. A
 * tap opens the page; the remove button deletes it from the history.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Both methods default to doing nothing, so an implementer overrides only the event it needs.
     */
    public interface HistoryClickListener {
        default void onHistoryClicked(HistorySuggestion suggestion) {
        }

        default void onHistoryRemoveClicked(HistorySuggestion suggestion) {
        }
    }

    public final HistoryClickListener listener;
    public List<HistorySuggestion> suggestions;
    public String filter;

    public HistoryAdapter(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A suggestions list that is not set counts as empty.
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // suggestions is not null here, since getItemCount reports no rows while it is unset.
        HistorySuggestion suggestion = suggestions.get(position);
        holder.titleView.setText(highlight(TextUtils.isEmpty(suggestion.title) ? suggestion.url : suggestion.title));
        holder.urlView.setText(highlight(suggestion.url));
        FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default, holder.iconView, suggestion.url);
    }

    /**
     * Only the first occurrence is bolded; null text or an empty filter is returned unchanged. For
     * example, the text "Example.com" with the filter "ex" matches at 0, so characters 0 to 2,
     * "Ex", are bold.
     */
    CharSequence highlight(String text) {
        if (text == null || TextUtils.isEmpty(filter)) {
            return text;
        }
        int start = text.toLowerCase(Locale.ROOT).indexOf(filter.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView urlView;
        public final ImageView removeView;

        public HistoryViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_fav_icon);
            titleView = view.findViewById(R.id.tv_title);
            urlView = view.findViewById(R.id.tv_url);
            removeView = view.findViewById(R.id.iv_remove);
            // Each click looks up its item when the click happens, not when the row was bound, so
            // a row whose position is gone is ignored; a null listener is ignored too.
            view.setOnClickListener(v -> {
                HistorySuggestion suggestion = itemAt(getBindingAdapterPosition());
                if (suggestion != null && listener != null) {
                    listener.onHistoryClicked(suggestion);
                }
            });
            removeView.setOnClickListener(v -> {
                HistorySuggestion suggestion = itemAt(getBindingAdapterPosition());
                if (suggestion != null && listener != null) {
                    listener.onHistoryRemoveClicked(suggestion);
                }
            });
        }
    }

    /**
     * Returns null for an unset list or for a position outside it, such as NO_POSITION (-1).
     */
    HistorySuggestion itemAt(int position) {
        return suggestions != null && position >= 0 && position < suggestions.size() ? suggestions.get(position) : null;
    }
}
