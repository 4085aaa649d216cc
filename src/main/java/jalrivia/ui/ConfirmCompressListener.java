package jalrivia.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import common.utils.DeepLinkRouter;

import java.util.List;

import ora.lib.jalrivia.ui.activity.JalriViaSelectActivity;
import ora.lib.jalrivia.ui.activity.PhotoCompressingActivity;
import ora.lib.jalrivia.ui.models.ImageModel;

public final class ConfirmCompressListener implements DialogInterface.OnClickListener {
  public final JalriViaPreviewFragment.CompressConfirmDialog dialog;

  public ConfirmCompressListener(JalriViaPreviewFragment.CompressConfirmDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    JalriViaPreviewFragment f = (JalriViaPreviewFragment) this.dialog.getParentFragment();
    if (f != null) {
      FragmentActivity activity = f.getActivity();
      // Only a JalriViaSelectActivity host holds the selection. With any other host nothing
      // starts, but the event is still sent as long as the parent fragment exists.
      if (activity instanceof JalriViaSelectActivity) {
        JalriViaSelectActivity selectActivity = (JalriViaSelectActivity) activity;
        int quality = f.compressQuality;
        List<ImageModel> selected = selectActivity.selectedImages;

        int size = selected.size();
        // Ids are copied in selection order, and an empty selection gives an empty array.
        long[] imgIds = new long[size];
        for (int i = 0; i < size; i++) {
          imgIds[i] = selected.get(i).id;
        }
        Intent intent = new Intent(selectActivity, PhotoCompressingActivity.class);
        intent.putExtra("CompressQuality", quality);
        DeepLinkRouter.getInstance().put(imgIds, "photo_compress://images");
        selectActivity.startActivity(intent);
        // The select activity is finished only after the compressing screen has been started.
        selectActivity.finishActivity();
      }
      // Analytics
      Analytics.getInstance().sendEvent("click_compress_selected_photo", null);
    }
  }
}
