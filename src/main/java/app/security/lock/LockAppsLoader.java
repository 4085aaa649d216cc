/*
 * Supplies the list of packages recommended for locking, through one process-wide instance.
 * loadRecommendedLockApps reads a raw JSON resource and fills the shared lockApps list with each
 * non-empty entry of its "apps" array. Later calls return that cached list. When the resource
 * yields nothing, or fails to read or parse, the method returns a fixed list of five packages
 * built anew each time.
 */
package app.security.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.applock.model.AppIconModel;
import app.util.ColorUtils;

import ioutil.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LockAppsLoader
{
    public static final ThLogger LOG = ThLogger.forClass(LockAppsLoader.class);
    @SuppressLint({"StaticFieldLeak"})
    public static volatile LockAppsLoader instance;
    public final Context context;
    /**
     * Callers get this same list object, so any changes they make show up in later calls.
     */
    public final ArrayList lockApps;

    public LockAppsLoader(Context ctx)
    {
        context = ctx.getApplicationContext();
        lockApps = new ArrayList();
    }

    /**
     * A new list on each call and never stored in lockApps, so the next call reads the resource
     * again.
     */
    public static ArrayList getDefaultLockApps()
    {
        ArrayList list = new ArrayList();
        list.add(new AppIconModel("com.facebook.katana"));
        list.add(new AppIconModel("com.tencent.mm"));
        list.add(new AppIconModel("com.whatsapp"));
        list.add(new AppIconModel("com.facebook.orca"));
        list.add(new AppIconModel("com.tencent.mobileqq"));
        return list;
    }

    public static LockAppsLoader getInstance(Context ctx)
    {
        if (instance == null)
        {
            synchronized (LockAppsLoader.class)
            {
                if (instance == null)
                {
                    instance = new LockAppsLoader(ctx);
                }
            }
        }
        return instance;
    }

    public final ArrayList loadRecommendedLockApps()
    {
        if (!ColorUtils.isNullOrEmpty(lockApps))
        {
            return lockApps;
        }
        BufferedReader reader = null;
        try
        {
            InputStream stream = context.getResources().openRawResource(R.raw.recomend_to_lock);
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
                builder.append("\n");
            }
            // Expects an object whose "apps" key holds an array; a missing key throws
            // JSONException.
            JSONArray apps = (new JSONObject(builder.toString())).getJSONArray("apps");
            int length = apps.length();
            for (int i = 0; i < length; i++)
            {
                String packageName = apps.getString(i);
                if (!TextUtils.isEmpty(packageName))
                {
                    lockApps.add(new AppIconModel(packageName));
                }
            }
            if (!ColorUtils.isNullOrEmpty(lockApps))
            {
                return lockApps;
            }
            LOG.error("Get empty lock apps from json file", null);
            return getDefaultLockApps();
        }
        catch (JSONException | IOException e)
        {
            LOG.error("Get recommend to lock apps from json file failed", e);
            // Drops entries added before the error, so the next call starts over instead of
            // returning a partial list.
            lockApps.clear();
            return getDefaultLockApps();
        }
        finally
        {
            // reader is still null here if opening the resource threw.
            IoUtils.closeQuietly(reader);
        }
    }

}
