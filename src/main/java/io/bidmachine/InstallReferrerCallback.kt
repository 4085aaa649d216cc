/*
 * Handles the Play Install Referrer connection result: when the captured response code is OK it
 * reads the referrer details, converts them through InstallInfoProvider.toInstallInfo, and, if any
 * field carries data, keeps the info on the provider and writes it to the SDK preferences; the
 * client connection is ended afterwards whether or not data was found.
 */
package io.bidmachine

import com.android.installreferrer.api.InstallReferrerClient
import app.cylalix.InstallReferrerListener
import util.Logger

class InstallReferrerCallback(
    @JvmField val connectionCallback: InstallInfoProvider.ReferrerConnection.ConnectionCallback,
    @JvmField val responseCode: Int
) : InstallReferrerListener {

    override fun onInstallReferrerReady() {
        val connectionHolder = connectionCallback.holder
        val referrerClient = connectionHolder.client
        val installInfoProvider = connectionHolder.installProvider

        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val details = referrerClient.getInstallReferrer()
                val info = installInfoProvider.toInstallInfo(details)
                // Zero timestamps count as empty, so info made only of nulls and zeros is neither
                // cached nor persisted.
                if (info.referrer != null
                    || info.installVersion != null
                    || (info.referrerClickTimestamp != null && info.referrerClickTimestamp != 0L)
                    || (info.installBeginTimestamp != null && info.installBeginTimestamp != 0L)
                    || (info.referrerClickServerTimestamp != null && info.referrerClickServerTimestamp != 0L)
                    || (info.installBeginServerTimestamp != null && info.installBeginServerTimestamp != 0L)
                    || info.instantExperience != null
                ) {
                    installInfoProvider.installInfo = info
                    val prefs = BidMachinePrefs.getPrefs(connectionHolder.appContext)
                    val writeInfo = InstallInfoWriter(info)
                    // The editor is filled by InstallInfoWriter and committed with apply(), which
                    // writes asynchronously; a failure here is ignored while the in-memory info
                    // stays set.
                    try {
                        val editor = prefs.edit()
                        writeInfo.invoke(editor)
                        editor.apply()
                    } catch (e: Throwable) {
                        // Persisting the install info is best-effort.
                    }
                }
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }

        referrerClient.endConnection()
    }

}
