package browsercontract;

import mvp.AppView;

/**
 * The address editor's presenter as the screen and its listeners call it. The abstract methods
 * are the presenter's own; the defaults are the other names callers use for them.
 */
public interface EditUrlPresenter extends AppView {
    /** The typed text: suggestions for it follow shortly. */
    void updateQuery(String query);

    /** Opens the address. */
    void submitUrl(String url);

    /** Deletes a history entry; the suggestions for the query are listed again. */
    void deleteHistory(long id, String query);

    void pasteUrl();

    void clearClipboard();

    default void filterHistory(String text) {
        updateQuery(text);
    }

    default void openUrl(String url) {
        submitUrl(url);
    }
}
