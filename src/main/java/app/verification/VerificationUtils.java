/*
 * Holds helpers for Open Measurement verification: argument checks that throw on failure, a parser
 * that builds VerificationParams from an ad's "verifications" JSON and "skip_offset", and a reader
 * that loads a remote-config JSON object into a string map. parseVerifications depends on the
 * partner readiness flag in CylalixActivator. fetchRemoteConfig needs FrcManager to be ready.
 * INSTANCE also exposes the class as a ResultProvider.
 */
package app.verification;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import app.core.ThLogger;
import app.cylalix.CylalixActivator;
import app.remoteconfig2.FrcManager;

import provider.ResultProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public final class VerificationUtils implements ResultProvider {

    public static final VerificationUtils INSTANCE = new VerificationUtils();

    /**
     * Throws IllegalArgumentException carrying the given message when the condition is false, and
     * otherwise has no effect.
     */
    public static void requireTrue(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Zero passes; only a negative value throws, and that exception has no message.
     */
    public static void requireNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Returns null unless the type is "om" in any letter case, the partner is ready and the map
     * has entries. Each array element that is an object becomes a script resource. An element
     * whose URL fails to parse is logged and skipped, and invalid array JSON is swallowed. If no
     * resources are left, the result is null.
     */
    public static VerificationParams parseVerifications(String str, Map map) {
        if (str.equalsIgnoreCase("om") && CylalixActivator.partnerReady.get() && map != null && !map.isEmpty()) {
            ArrayList arrayList = null;
            if (!TextUtils.isEmpty(((String) map.get("verifications")))) {
                try {
                    JSONArray jSONArray = new JSONArray((String) map.get("verifications"));
                    if (jSONArray.length() != 0) {
                        ArrayList arrayList2 = new ArrayList();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject optJSONObject = jSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("java_script_resource_url");
                                String optString2 = optJSONObject.optString("vendor");
                                String optString3 = optJSONObject.optString("verification_parameters");
                                try {
                                    URL url = new URL(optString);
                                    // Vendor and parameters are used only as a pair; if either is
                                    // empty, the resource is built from the URL alone.
                                    if (TextUtils.isEmpty(optString2) || TextUtils.isEmpty(optString3)) {
                                        arrayList2.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
                                    } else {
                                        arrayList2.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(optString2, url, optString3));
                                    }
                                } catch (Throwable th) {
                                    Logger.logError(th);
                                }
                            }
                        }
                        arrayList = arrayList2;
                    }
                } catch (Throwable unused) {
                }
            }
            if (arrayList == null || arrayList.isEmpty()) {
                return null;
            }
            // Parsed as a whole number and divided by 1000, so "1500" becomes 1.5f. An empty or
            // non-numeric value leaves the offset null without failing the call.
            String skipOffset = (String) map.get("skip_offset");
            Float f = null;
            if (!TextUtils.isEmpty(skipOffset)) {
                try {
                    f = ((float) Long.parseLong(skipOffset)) / 1000.0f;
                } catch (Throwable unused2) {
                }
            }
            return new VerificationParams(arrayList, f);
        }
        return null;
    }

    /**
     * Returns null when FrcManager is not ready, the resolved key is absent, its value is not a
     * JSON object, or that object has no entries. Otherwise each top-level key maps to optString
     * of its value, so numbers or nested objects are stored in string form.
     */
    public static HashMap fetchRemoteConfig(String str) {
        JSONObject jSONObject = null;
        ThLogger logger = FrcManager.logger;
        if (!FrcManager.isReady()) {
            logger.debug("Frc is not ready. Key:".concat(str));
        } else {
            String key = FrcManager.resolveKey(str);
            if (FrcManager.hasKey(key)) {
                String value = FrcManager.remoteConfig.getString(key);
                try {
                    jSONObject = new JSONObject(value);
                } catch (JSONException e2) {
                    logger.error(null, e2);
                }
            }
        }
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String jsonKey = (String) keys.next();
            hashMap.put(jsonKey, jSONObject.optString(jsonKey));
        }
        if (hashMap.size() <= 0) {
            return null;
        }
        return hashMap;
    }

    @Override // provider.ResultProvider
    public Object provide() {
        List list = zzfy.a;
        return zzpc.zzaa();
    }
}
