package app.ui.page;

import app.ui.page.model.PageData;

/**
 * A loader of a page's data; it hands the result back through {@link Callback} on the main thread
 * (the browser's bookmark task posts the result as action 1).
 */
public interface PageLoader {
    interface Callback {
        void onLoaded(PageData pageData);
    }
}
