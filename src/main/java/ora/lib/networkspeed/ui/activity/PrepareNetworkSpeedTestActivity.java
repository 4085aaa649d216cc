package ora.lib.networkspeed.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.c_2;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

/**
 * The step before the network speed test (kept from another version of the app; nothing in the
 * manifest starts it): it notes whether Wi-Fi is connected, and its start button either opens
 * the test or, without Wi-Fi, shows {@link NotAvailableWifiDialogFragment}.
 */
public class PrepareNetworkSpeedTestActivity extends AppBaseActivity<AppView> {
    public static int defaultIndex = 0;

    public boolean wifiConnected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiConnected = isWifiConnected(this);
    }

    /** Opens the speed test and closes this screen. */
    public void animateOutAndOpenTest() {
        startActivity(new Intent(this, NetworkSpeedTestMainActivity.class));
        finish();
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Tells that the speed test needs Wi-Fi; its confirm button closes the screen. */
    public static class NotAvailableWifiDialogFragment extends c_2.c_3<PrepareNetworkSpeedTestActivity> {
    }
}
