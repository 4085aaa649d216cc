/*
 * A Parcelable model of a launchable game, identified by its package name and activity name. The
 * display label is looked up lazily from the package manager and cached along with a sort key.
 * compareTo orders apps by sort key, then label, then package name. equals, hashCode and the image
 * digest use only the two names, so the label, sort key and check state never change an app's
 * identity.
 */
package ora.lib.selmemex.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import util.AppParamsSource;

import imageload.PackageKey;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Objects;

import app.game.assistant.GameAppStore;

import charset.CharsetConstants;

public class GameApp implements PackageKey, Parcelable, Comparable {

    public static final Creator<GameApp> CREATOR = new Creator<GameApp>() {
        @Override
        public GameApp createFromParcel(Parcel source) {
            return new GameApp(source);
        }

        @Override
        public GameApp[] newArray(int size) {
            return new GameApp[size];
        }
    };

    public final String packageName;
    public final String activityName;
    public String label;
    public String sortKey;
    public boolean isChecked = false;

    public GameApp(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. sortKey and isChecked are
     * not parceled, so a copy starts unchecked, and since its label is already set, getLabel never
     * computes a sort key for it.
     */
    public GameApp(Parcel in) {
        packageName = in.readString();
        activityName = in.readString();
        label = in.readString();
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        Charset charset = CharsetConstants.CHARSET;
        if (packageName != null) {
            messageDigest.update(packageName.getBytes(charset));
        }
        if (activityName != null) {
            messageDigest.update(activityName.getBytes(charset));
        }
    }

    public final String getLabel(Context context) {
        // A failed lookup leaves label null, so the next call tries again. An empty label is
        // cached but gets no sort key.
        if (label == null) {
            PackageManager packageManager = GameAppStore.getInstance(context).packageManager;
            ComponentName componentName = new ComponentName(packageName, activityName);
            String activityLabel;
            try {
                activityLabel = packageManager.getActivityInfo(componentName, 0).loadLabel(packageManager).toString();
            } catch (Exception e) {
                GameAppStore.logger.error(null, e);
                activityLabel = null;
            }
            label = activityLabel;
            if (!TextUtils.isEmpty(activityLabel)) {
                sortKey = AppParamsSource.getSortKey(label);
            }
        }
        return label;
    }

    @Override
    public final int compareTo(Object o) {
        GameApp other = (GameApp) o;

        // Each side falls back separately. For example, an app with no sortKey and the label
        // "Chess" compares by "Chess", and one with neither compares by its package name.
        String ownKey = sortKey;
        if (ownKey == null) {
            ownKey = label;
            if (ownKey == null) {
                ownKey = packageName;
            }
        }
        String otherKey = other.sortKey;
        if (otherKey == null) {
            otherKey = other.label;
            if (otherKey == null) {
                otherKey = other.packageName;
            }
        }
        return ownKey.compareTo(otherKey);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(activityName);
        dest.writeString(label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GameApp item = (GameApp) obj;
        return Objects.equals(packageName, item.packageName) && Objects.equals(activityName,
                item.activityName);
    }

    @Override
    public final int hashCode() {
        // The constant first element does not break the equals contract, because equal apps share
        // both names and so hash the same.
        return Objects.hash("game_app", packageName, activityName);
    }
}
