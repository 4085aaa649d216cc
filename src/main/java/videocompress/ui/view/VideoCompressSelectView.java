/*
 * View contract for picking videos to compress, which only receives a list.
 */
package videocompress.ui.view;

import java.util.ArrayList;

import mvp.AppView;

public interface VideoCompressSelectView extends AppView {
    void showVideos(ArrayList arrayList);
}
