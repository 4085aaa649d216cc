/*
 * View contract for compression screens that need only dismissDialog beyond AppView.
 */
package videocompress.ui.view;

import mvp.AppView;

public interface VideoCompressBaseView extends AppView {
    void dismissDialog();
}
