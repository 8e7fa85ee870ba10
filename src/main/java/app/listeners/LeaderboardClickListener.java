/*
 * Opens the Google Play Games leaderboard from WordShuffleMenu. For a signed-in account it
 * requests the leaderboard intent, and on success SignInIntentHandler starts it. Without a
 * signed-in account the tap does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;

public class LeaderboardClickListener implements View.OnClickListener {
    public final WordShuffleMenu menu;

    public LeaderboardClickListener(WordShuffleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // only a signed-in player has a leaderboard account
        if (GoogleSignIn.getLastSignedInAccount(menu) == null) return;
        // Requests display of the Leaderboard Activity
        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(menu, GoogleSignIn.getLastSignedInAccount(menu));
        // The leaderboard id is read from string resources rather than written in code.
        String leaderboardId = menu.getString(R.string.leaderboard_id);
        Task<Intent> intentTask = leaderboardsClient.getLeaderboardIntent(leaderboardId);
        // Only success is handled, so a failed intent request shows nothing to the user.
        intentTask.addOnSuccessListener(new SignInIntentHandler(menu));
    }
}
