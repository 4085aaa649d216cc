/*
 * View contract for a browser page with refresh, clear, empty and loading states.
 */
package browser;

import mvp.AppView;

public interface BrowserPageView extends AppView {
    void refresh();
    void clear();
    void showEmpty();
    void showLoading();
    void hideLoading();
}
