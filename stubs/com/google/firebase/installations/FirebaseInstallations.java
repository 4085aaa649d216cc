// Stand-in for Firebase Installations: the installation id is made once on the device and kept in its preferences.
package com.google.firebase.installations;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(ActivityThread.currentApplication());
        }
        return instance;
    }

    public Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.installations.local", Context.MODE_PRIVATE);
        String id;
        synchronized (FirebaseInstallations.class) {
            id = prefs.getString("fid", null);
            if (id == null) {
                // This takes 22 hex characters of a random UUID, whereas a real installation id is
                // 22 URL-safe Base64 characters.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                prefs.edit().putString("fid", id).apply();
            }
        }
        return Tasks.forResult(id);
    }
}
