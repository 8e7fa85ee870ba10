// Stand-in for Google Sign-In: the scopes a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().addScope(new Scope("openid")).addScope(new Scope("profile")).build();
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new Builder().addScope(new Scope("https://www.googleapis.com/auth/games_lite")).build();

    final Set<Scope> scopes;

    private GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final Set<Scope> scopes = new HashSet<>();

        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        private Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        /**
         * The server client id is ignored here; Google Sign-In uses it as the audience of the id
         * token.
         */
        public Builder requestIdToken(String serverClientId) {
            return addScope(new Scope("openid"));
        }

        public Builder requestEmail() {
            return addScope(new Scope("email"));
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(scopes));
        }
    }
}
