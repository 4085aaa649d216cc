/*
 * View contract through which a presenter passes the list of files to show.
 */
package quanonex.view;

import java.util.ArrayList;

import mvp.AppView;

public interface ShredFileListView extends AppView {
    void showFiles(ArrayList files);
}
