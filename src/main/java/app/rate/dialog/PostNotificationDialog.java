/*
 * Builds the notification-permission prompt from a custom layout. Its try button gets
 * PermissionClickListener mode 0 and its close icon OfferClickListener mode 0, and the inflated
 * view is set on the builder's y field before the dialog is created.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

public class PostNotificationDialog extends com.welvelix.common.ui.dialog.c_2 {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(this.getContext(), R.layout.dialog_suggest_post_notification, null);
        inflate.findViewById(R.id.btn_try).setOnClickListener(new PermissionClickListener(this, 0));
        inflate.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close).setOnClickListener(new OfferClickListener(this, 0));
        com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(this.getContext());
        builder.y = inflate;
        return builder.create();
    }
}
