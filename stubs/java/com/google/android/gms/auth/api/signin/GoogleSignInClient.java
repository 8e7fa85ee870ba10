// Stand-in for Google Sign-In: the sign-in intent for the host's sign-in screen, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInClient {
    private final SharedPreferences prefs;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.prefs = GoogleSignIn.prefs(context);
        this.options = options;
    }

    /** The host answers with a result Intent whose extras "id", "email", "name" describe the account. */
    public Intent getSignInIntent() {
        Set<String> requested = new HashSet<>();
        for (Scope scope : options.scopes) {
            requested.add(scope.getScopeUri());
        }
        // Unlike Google Sign-In, this stores the requested scopes in the app's preferences.
        prefs.edit().putStringSet("requested", requested).apply();
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        prefs.edit().remove("id").remove("email").remove("name").remove("scopes").apply();
        return Tasks.forResult(null);
    }
}
