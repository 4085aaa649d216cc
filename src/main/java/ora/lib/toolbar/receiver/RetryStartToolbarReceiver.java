package ora.lib.toolbar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.ErrorLoggingCallback;

import ora.lib.toolbar.service.ToolbarService;

import services.ServiceStarter;

import toolbarutil.QuanoNexHelper;
import toolbar.ToolbarNotificationChecker;

public class RetryStartToolbarReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The rest of this method uses the context held by QuanoNexHelper, not the one passed
        // to the receiver.
        context = QuanoNexHelper.getInstance(context).context;
        // The service is started only when the toolbar is enabled. Otherwise the broadcast is
        // ignored.
        if (ToolbarNotificationChecker.isEnabled(context)) {
            Intent startIntent = new Intent(context, ToolbarService.class);
            // Failures to start go to ErrorLoggingCallback.
            ServiceStarter.getInstance(context).startService(startIntent, true, false, new ErrorLoggingCallback());
        }
    }
}
