/*
 * Opens a details layer over the image viewer for the file being shown. It builds name, path, size
 * and time pairs from currentFileInfo, inflates an overlay holding a list of them, and adds the
 * overlay to the activity's content view. One shared TouchHideListener calls hideOverlay when the
 * layer or its list is touched. The activity's overlayView field links this method to hideOverlay.
 */
package app.ui.callback2;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

import util.FileSizeFormatter;

public final class ShowPhotoDetailAction implements TitleBar.h_2 {
    public final WhatsAppCleanerImageViewActivity activity;

    public ShowPhotoDetailAction(WhatsAppCleanerImageViewActivity activity) {
        this.activity = activity;
    }

    @Override // com.welvelix.common.ui.view.TitleBar.h_2
    public final void d(View view) {
        WhatsAppCleanerImageViewActivity activity = this.activity;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair(activity.getString(R.string.detail_name), activity.currentFileInfo.name));
        arrayList.add(new Pair(activity.getString(R.string.detail_path), activity.currentFileInfo.path));
        arrayList.add(new Pair(activity.getString(R.string.detail_file_size), FileSizeFormatter.format(1, activity.currentFileInfo.size)));
        arrayList.add(new Pair(activity.getString(R.string.detail_taken_time), DateUtils.formatDateTime(activity, activity.currentFileInfo.time, 21)));
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        TouchHideListener touchHideListener = new TouchHideListener(activity);
        // The layer is inflated with a null parent, so it gets no layout params from the content
        // view until addView attaches it.
        ViewGroup detailLayer = (ViewGroup) View.inflate(activity, R.layout.view_layer_photo_detail_info, null);
        detailLayer.setOnTouchListener(touchHideListener);
        ListView listView = (ListView) detailLayer.findViewById(R.id.lv_infos);
        // The list gets the listener too, because touches on the list would otherwise be handled
        // by the list rather than reaching the layer.
        listView.setOnTouchListener(touchHideListener);
        WhatsAppCleanerImageViewActivity.KeyValueAdapter keyValueAdapter = new WhatsAppCleanerImageViewActivity.KeyValueAdapter();
        Context applicationContext = activity.getApplicationContext();
        keyValueAdapter.items = arrayList;
        keyValueAdapter.itemLayoutRes = R.layout.list_item_photo_detail_info;
        // The adapter is filled by writing its fields directly, and its inflater comes from the
        // application context rather than the activity.
        keyValueAdapter.inflater = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        listView.setAdapter(keyValueAdapter);
        // Stored before attaching so hideOverlay can find the layer; if the content view is
        // missing, the layer is recorded but never shown.
        activity.overlayView = detailLayer;
        if (viewGroup != null) {
            viewGroup.addView(detailLayer);
        }
    }
}
