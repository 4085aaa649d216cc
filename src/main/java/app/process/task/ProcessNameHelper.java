/*
 * Returns the current process name and keeps it in a static field. On API 28 and later it asks
 * Application.getProcessName. If that gives nothing, it calls ActivityThread.currentProcessName
 * through reflection. Colons are swapped for underscores only in the returned value; for example
 * "app:push" is returned as "app_push" while the field keeps "app:push".
 */
package app.process.task;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class ProcessNameHelper {
    public static String processName;

    /**
     * @return نام فرآیند فعلی که پس از اولین خواندن نگه داشته می‌شود؛ دونقطه‌ها با زیرخط جایگزین می‌شوند
     */
    public static String getProcessName() {
        String name;
        // Only a non-empty cached name counts as a hit. After both lookups have failed the field
        // is null or empty, so later calls repeat both lookups.
        if (!TextUtils.isEmpty(processName)) {
            name = processName;
        } else {
            String current = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    current = Application.getProcessName();
                } catch (Throwable ex) {
                    current = null;
                }
            }
            // The API result, even null, is stored here. It is overwritten below when it turns out
            // empty.
            processName = current;
            if (!TextUtils.isEmpty(processName)) {
                name = processName;
            } else {
                // در نسخه‌های قدیمی‌تر نام فرآیند از ActivityThread خوانده می‌شود.
                String reflected = null;
                try {
                    // The class is loaded without initialisation, using the framework class
                    // loader. Any failure, such as a missing method, leaves the result null.
                    Class<?> activityThreadKlass = Class.forName("android.app.ActivityThread",
                            false, Application.class.getClassLoader());
                    Method currentProcessNameMethod = activityThreadKlass.getDeclaredMethod("currentProcessName");
                    currentProcessNameMethod.setAccessible(true);
                    Object returnName = currentProcessNameMethod.invoke(null);
                    if (returnName instanceof String) {
                        reflected = (String) returnName;
                    }
                } catch (Throwable ignored) {
                }
                // The reflected value is stored whether or not it is empty.
                processName = reflected;
                name = processName;
            }
        }
        // A null or empty name is returned unchanged.
        return !TextUtils.isEmpty(name) && name.contains(":") ? name.replace(":", "_") : name;
    }
}
