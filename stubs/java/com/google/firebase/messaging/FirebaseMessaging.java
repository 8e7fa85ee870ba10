// Stand-in for Firebase Cloud Messaging: one registration token per install (kept in the app's preferences) and topic subscription.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            // Random UUID, not an FCM registration token.
            prefs.edit().putString("token", UUID.randomUUID().toString()).apply();
        }
        return Tasks.forResult(prefs.getString("token", null));
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Subscribes to nothing; Firebase registers the topic with its servers.
        return Tasks.forResult(null);
    }
}
