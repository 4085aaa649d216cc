/*
 * Holds the update state. fetchLatestVersion reads the com_AppUpdateNotify remote config object
 * into a LatestVersionInfo, and hasNewVersion and canSkipVersion compare it with the installed
 * version in appUpdateConfig. isReady gates those queries; callers must assign context,
 * pathResolver and appUpdateConfig, since the constructor only creates the PrefsStore. After a
 * fetch, the title image for an applicable new version is downloaded into the external cache under
 * a name from ImageCachePathResolver. ConfigListener calls fetchLatestVersion once remote config
 * is activated.
 */
package app.update;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.bridge.FileDownloadTask;
import app.core.ThLogger;
import app.remoteconfig2.ConfigArray;
import app.remoteconfig2.ConfigKey;
import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;
import app.remoteconfig2.RemoteConfigReader;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

import prefs.PrefsStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONArray;

import util.FileSizeFormatter;
import utils.LocaleUtils;

import updateconfig.AppUpdateConfig;

public final class UpdateController
{
    public final PrefsStore dataLogger;
    public static final ThLogger logger = new ThLogger("UpdateController");

    /**
     * Its versionCode is treated as the installed app's version in every comparison here.
     */
    public AppUpdateConfig appUpdateConfig;
    public LatestVersionInfo latestVersionInfo;

    public ImageCachePathResolver pathResolver;
    public Context context;

    public volatile static UpdateController instance;

    public static UpdateController getInstance()
    {
        if (instance == null)
        {
            synchronized (UpdateController.class)
            {
                if (instance == null)
                {
                    // Double-checked locking on the volatile instance field.
                    instance = new UpdateController();
                }
            }
        }
        return instance;
    }

    public UpdateController()
    {
        dataLogger = new PrefsStore("UpdateController");
    }

    public boolean hasNewVersion()
    {
        if (!isReady()) return false;

        int currentVersionCode = appUpdateConfig.versionCode;
        logger.debug("check hasNewVersion, currentVersionCode: " + currentVersionCode + ", versionCode in remote config: " + latestVersionInfo.latestVersionCode);

        // Example: installed 120, latest 125 and MinAndroidVersionCode 26 on SDK 24 give false. A
        // latest code of 120 or less gives false before the SDK is checked.
        if (latestVersionInfo.latestVersionCode <= currentVersionCode)
        {
            logger.debug("No new version, latest version code: " + latestVersionInfo.latestVersionCode + ", current version code:" + currentVersionCode);
            return false;
        }
        else
        {
            int currentAndroidSdkVersion = Build.VERSION.SDK_INT;
            if (currentAndroidSdkVersion < latestVersionInfo.minAndroidVersionCode)
            {
                logger.debug("Current support min android version code is " + latestVersionInfo.minAndroidVersionCode + ", current is " + currentAndroidSdkVersion + ", skip showing update.");
                return false;
            }
        }
        return true;
    }

    public boolean canSkipVersion()
    {
        if (!isReady()) return false;
        // A MinSkippableVersionCode of zero or below disables skipping.
        if (latestVersionInfo.minSkippableVersionCode <= 0) return false;

        int newestVersion = appUpdateConfig.versionCode;
        logger.debug("versionCode: " + newestVersion + ", minSkippableVersionCode: " + latestVersionInfo.minSkippableVersionCode);

        // newestVersion holds the installed code, so installed 118 with a minimum of 120 gives
        // false, and 121 gives true.
        return newestVersion >= latestVersionInfo.minSkippableVersionCode;
    }

    public void fetchLatestVersion() {
        RemoteConfigReader remoteConfig = RemoteConfigController.getInstance();
        // Not being ready is only logged; the read below still runs.
        if (!remoteConfig.ready) {
            logger.error("Failed to getLatestVersion. Remote Config is not ready.", null);
        }

        LatestVersionInfo configData = null;
        ConfigKey configKey = new ConfigKey("com_AppUpdateNotify");
        ConfigObject jsonObject = remoteConfig.getJsonObject(configKey, null);

        logger.debug("Remote config update data: " + jsonObject + ", key:com_AppUpdateNotify");

        // A missing object leaves any earlier latestVersionInfo in place, and the image preload
        // below still runs against it.
        if (jsonObject == null)
        {
            logger.debug("No app update from remote config");
        } else {
            configData = new LatestVersionInfo();
            // Absent boolean keys default to false and absent version codes to 0. With no
            // LatestVersionCode, hasNewVersion is false for any installed code of 0 or more.
            configData.autoPopupEnabled = jsonObject.getBoolean("AutoPopupEnabled", false);
            configData.autoUpdateEnabled = jsonObject.getBoolean("AutoUpdateEnabled", false);
            configData.latestVersionCode = jsonObject.getLong("LatestVersionCode", 0L);
            configData.latestVersionName = jsonObject.getString("LatestVersionName", null);
            configData.minAndroidVersionCode = jsonObject.getLong("MinAndroidVersionCode", 0L);
            configData.backKeyExitEnabled = jsonObject.getBoolean("BackKeyExitEnabled", false);

            Locale locale = LocaleUtils.getLocale();
            if (locale != null) {
                // Descriptions are looked up most specific first: for locale fr_CA the keys tried
                // are Description_fr_CA, then Description_fr, then Description.
                configData.descriptions = parseStringArray(jsonObject, "Description_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase());
                if (configData.descriptions == null) {
                    configData.descriptions = parseStringArray(jsonObject, "Description_" + locale.getLanguage().toLowerCase());
                }
            }

            if (configData.descriptions == null) {
                configData.descriptions = parseStringArray(jsonObject, "Description");
            }

            if (configData.descriptions != null && configData.descriptions.length > 0) {
                int index = 0;

                while (true) {
                    if (index >= configData.descriptions.length) {
                        break;
                    }
                    // Each entry is trimmed in place in the array stored on configData.
                    configData.descriptions[index] = configData.descriptions[index].trim();
                    ++index;
                }
            }

            // The mode is compared case-insensitively; a missing or unknown mode becomes 1, the
            // same as OpenUrl.
            String updateMode = jsonObject.getString("UpdateMode", null);
            if ("OpenUrl".equalsIgnoreCase(updateMode)) {
                configData.updateMode = 1;
            } else if ("InAppUpdate".equalsIgnoreCase(updateMode)) {
                configData.updateMode = 2;
            } else {
                configData.updateMode = 1;
            }

            configData.openUrl = jsonObject.getString("OpenUrl", null);
            configData.minSkippableVersionCode = jsonObject.getInt("MinSkippableVersionCode", 0);
            configData.forceUpdateEnabled = jsonObject.getBoolean("ForceUpdateEnabled", false);
            configData.imageUrl = jsonObject.getString("ImageUrl", null);
            // FrequencyMode falls back to Daily when absent.
            configData.frequencyMode = jsonObject.getString("FrequencyMode", "Daily");
            configData.inAppUpdateForegroundEnabled = jsonObject.getBoolean("InAppUpdateForegroundEnabled", false);

            if (locale != null)
            {
                // Titles use the same lookup order as descriptions, ending at the plain Title key.
                String languageCountryKey = "Title_" + locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase();
                configData.title = jsonObject.getString(languageCountryKey, null);

                if (configData.title == null)
                {
                    String languageKey = "Title_" + locale.getLanguage().toLowerCase();
                    configData.title = jsonObject.getString(languageKey, null);
                }
            }

            if (configData.title == null) {
                configData.title = jsonObject.getString("Title", null);
            }

            // The new object is assigned only after every field is filled.
            latestVersionInfo = configData;
            logger.debug("Latest version info: " + latestVersionInfo);
        }

        logger.debug("preloadTitleImage");
        // hasNewVersion repeats the isReady check, so a fetch that left latestVersionInfo null
        // skips the preload.
        if (!hasNewVersion())
        {
            logger.debug("Has no new version, skip preloadTitleImage");
        }
        else if (TextUtils.isEmpty(latestVersionInfo.imageUrl))
        {
            logger.debug("LatestVersionInfo.imageUrl is null");
        }
        else
        {
            logger.debug("preloadImage, url:" + latestVersionInfo.imageUrl);
            File file = new File(pathResolver.getCachePath(latestVersionInfo.imageUrl));
            // An existing cache file is not downloaded again, so an image URL is fetched only
            // while its file is absent. The download runs on its own thread.
            if (!file.exists())
            {
                FileDownloadTask downloadTask = new FileDownloadTask(1, latestVersionInfo.imageUrl, file);
                Thread downloadThread = new Thread(downloadTask);
                downloadThread.start();
            }
        }
    }

    public boolean isReady()
    {
        // Missing setup is logged as an error and a missing fetch only as debug; both return
        // false.
        if (context == null || pathResolver == null || appUpdateConfig == null)
        {
            logger.error("Not init, return false for checkUpdate", null);
            return false;
        }
        else if (latestVersionInfo == null)
        {
            logger.debug("LatestVersionInfo is null, please make sure set latest version info on remote config");
            return false;
        }
        return true;
    }

    /**
     * An inner class, so it can read the outer context for the cache directory.
     */
    public final class ImageCachePathResolver
    {
        public String getCachePath(String url)
        {
            String fileName;
            try
            {
                // The URL's hash from FileSizeFormatter names the file. Only if hashing throws is
                // the stripped URL used, so a:b/c.png becomes abc.png.
                fileName = FileSizeFormatter.hash(url);
            }
            catch (NoSuchAlgorithmException ignored)
            {
                // drop characters that are not allowed in file names
                fileName = url == null ? null : url.replaceAll("[\\\\/:*\n?\"<>|]", "");
            }
            catch (UnsupportedEncodingException ignored)
            {
                fileName = url == null ? null : url.replaceAll("[\\\\/:*\n?\"<>|]", "");
            }
            return context.getExternalCacheDir() + "/" + fileName;
        }
    }

    /**
     * Returns null when the key has no array, which lets callers try the next fallback key.
     * Otherwise it returns a same-length array filled through configArray.getString.
     */
    public static String[] parseStringArray(ConfigObject configObject, String key)
    {
        ConfigArray configArray = configObject.getArray(key);
        if (configArray == null) return null;
        JSONArray jsonArray = configArray.array;
        String[] stringArray = new String[jsonArray.length()];

        for (int i = 0; i < jsonArray.length(); ++i)
        {
            stringArray[i] = configArray.getString(i);
        }

        return stringArray;
    }
}
