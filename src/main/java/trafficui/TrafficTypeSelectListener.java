package trafficui;

import android.content.DialogInterface;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/**
 * The traffic type dialog's choice (rows: mobile, Wi-Fi, both) sorts the app list by that type
 * (the screen's types: 0 Wi-Fi, 1 mobile, 2 both).
 */
public final class TrafficTypeSelectListener implements DialogInterface.OnClickListener {
    public final NetworkTrafficMainActivity.TrafficTypeDialog dialog;

    public TrafficTypeSelectListener(NetworkTrafficMainActivity.TrafficTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        NetworkTrafficMainActivity activity = (NetworkTrafficMainActivity) dialog.getActivity();
        if (activity != null) {
            int type = which == 0 ? 1 : which == 1 ? 0 : 2;
            activity.sortTraffic(type, false);
        }
        dialogInterface.dismiss();
    }
}
