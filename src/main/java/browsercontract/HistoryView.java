package browsercontract;

import java.util.List;

import browsermodel.HistorySuggestion;
import mvpview.BaseView;

/**
 * The secure browser's address editor as its presenter drives it. The abstract methods are the
 * screen's own; the defaults are the other names callers use.
 */
public interface HistoryView extends BaseView {
    void showHistorySuggestions(List<HistorySuggestion> historySuggestions);

    void setHistoryFilter(String filter);

    /** Puts text in the address field (null clears it). */
    void setUrlText(String text);

    /** The address to open was chosen: goes back to the browser with it. */
    void finishWithUrl(String url);

    /** Lists the suggestions for the text in the address field again. */
    void refreshHistory();
}
