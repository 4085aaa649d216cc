/*
 * Callbacks a clipboard screen implements for clearing entries, refreshing, and selecting,
 * renaming or deleting a single ClipContent item.
 */
package clipboard.ui;

import mvp.AppView;

import ora.lib.clipboardmanager.model.ClipContent;

public interface ClipboardView extends AppView {
    void onClearAll();

    void onItemSelected(ClipContent item);

    void onItemRenamed(ClipContent editorContent, String value);

    void onItemDeleted(ClipContent item);

    void onRefresh();

    void onClear();

}
