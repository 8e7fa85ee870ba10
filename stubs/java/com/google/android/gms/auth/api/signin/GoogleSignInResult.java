// Stand-in for Google Sign-In: the status of a sign-in.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final Status status;

    /**
     * The account is dropped, unlike Google Sign-In, which keeps it for getSignInAccount.
     */
    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
