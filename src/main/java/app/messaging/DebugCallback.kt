/*
 * Acts as either a log-message source or a click-result handler for the license debug screen,
 * depending on what the caller put in payload. As a Callback, get either invokes payload as a
 * String-returning lambda (kind 0) or formats payload into an initialization-error message. As a
 * result listener, payload must be a LicenseDebugActivity: onResult either runs an InappConsumer
 * through the shared BillingManager or opens DemoLicenseUpgradeActivity with the SKU config taken
 * from the debug activity's launch intent.
 */
package app.messaging

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import app.billing.BillingManager
import app.billing.InappConsumer
import callback.Callback
import com.google.android.gms.common.GoogleApiAvailability
import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity
import com.welvelix.license.ui.activity.LicenseDebugActivity
import listitem.DeveloperItem
import service.ServiceHelper

class DebugCallback(val payload: Any?, val kind: Int) : Callback,
    DeveloperItem.ResultListener {

    /**
     * Used by LogDispatcher.warn; kind 0 makes get invoke the lambda instead of formatting an
     * error.
     */
    constructor(messageBuilder: () -> String) : this(messageBuilder, 0)

    override fun onResult(id: Int, arg: Int) {
        val activity = this.payload as LicenseDebugActivity
        when (arg) {
            1 -> {
                val googleApiAvailability: GoogleApiAvailability =
                    GoogleApiAvailability.getInstance()
                val isGooglePlayServicesAvailable: Int
                isGooglePlayServicesAvailable =
                    googleApiAvailability.isGooglePlayServicesAvailable(activity)
                // 0 is ConnectionResult.SUCCESS, so when Play Services is missing, disabled or
                // outdated the click does nothing.
                if (isGooglePlayServicesAvailable == 0) {
                    val helper: ServiceHelper? = ServiceHelper.getInstance()
                    val listener = LicenseDebugActivity.ActivityHolder(activity)
                    val billingManager: BillingManager = BillingManager.getInstance()
                    val inappConsumer: InappConsumer = InappConsumer(billingManager, listener)
                    billingManager.execute(inappConsumer)
                }
            }
            3 -> {
                val intent: Intent = Intent(activity, DemoLicenseUpgradeActivity::class.java)
                val skuConfig: String? = activity.getIntent().getStringExtra("sku_config")
                val isEmpty: Boolean = TextUtils.isEmpty(skuConfig)
                // The config must come from the intent that launched the debug activity and is
                // forwarded under a different extra key; an absent or empty value only shows a
                // toast and starts nothing.
                if (isEmpty) {
                    Toast.makeText(
                        activity,
                        "Must set INTENT_SKU_CONFIG when start LicenseDebugActivity.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    intent.putExtra("sku_config_json", skuConfig)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun get(): Any? {
        // Any kind other than 0 treats payload as a nullable String, so a null payload yields
        // "Initialization error: null".
        return when (kind) {
            0 -> (this.payload as Function0<*>).invoke() as String
            else -> "Initialization error: ${(this.payload as String?)}"
        }
    }

}
