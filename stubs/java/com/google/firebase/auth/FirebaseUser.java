// Stand-in for Firebase Auth: the signed-in user, read from the Google id token it signed in with.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String idToken;
    private final Uri claims;

    FirebaseUser(String idToken) {
        this.idToken = idToken;
        this.claims = Uri.parse("?" + new String(Base64.decode(idToken, Base64.URL_SAFE), StandardCharsets.UTF_8));
    }

    public String getUid() {
        return claims.getQueryParameter("id");
    }

    public String getDisplayName() {
        return claims.getQueryParameter("name");
    }

    public String getEmail() {
        return claims.getQueryParameter("email");
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Returns the Google id token itself and ignores forceRefresh; Firebase issues its own id
        // token.
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
