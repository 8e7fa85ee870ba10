// Stand-in for Google Play Games: hands out the leaderboards client of a signed-in account.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        if (account == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        return new LeaderboardsClient(context);
    }
}
