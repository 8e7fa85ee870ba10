// Stand-in for Google Sign-In: a signed-in account; its id token carries id, e-mail and name.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.common.api.Scope;

import java.nio.charset.StandardCharsets;
import java.util.Set;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    final Set<Scope> grantedScopes;

    GoogleSignInAccount(String id, String email, String displayName, Set<Scope> grantedScopes) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.grantedScopes = grantedScopes;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Unlike Google Sign-In's signed JWT, this token is Base64 query text, and it is returned even
     * without requestIdToken.
     */
    public String getIdToken() {
        String claims = new Uri.Builder().appendQueryParameter("id", id).appendQueryParameter("email", email)
                .appendQueryParameter("name", displayName).build().getEncodedQuery();
        return Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
