// Stand-in for Firebase Auth: signs in with a Google credential and keeps the user in the app's preferences.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("com.google.firebase.auth", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        String token = prefs().getString("token", null);
        return token == null ? null : new FirebaseUser(token);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Stores the token unverified; Firebase checks the credential with its servers and can
        // fail.
        prefs().edit().putString("token", credential.idToken).apply();
        return Tasks.forResult((AuthResult) new AuthResult() {
        });
    }

    public void signOut() {
        prefs().edit().remove("token").apply();
    }
}
